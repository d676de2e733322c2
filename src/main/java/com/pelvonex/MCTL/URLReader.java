/*
 * Asks the link server named by the mctl.server property for a short form of a link, giving its
 * first reply line, or null on any failure.
 */
package com.pelvonex.MCTL;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class URLReader {
	public static String getLink(String link) {
		try (Scanner in = new Scanner(new URL(System.getProperty("mctl.server", "http://linkshort.example")
				+ "/?url=" + URLEncoder.encode(link, "UTF-8")).openStream())) {
			return in.nextLine();
		} catch (Exception e) {
			return null;
		}
	}
}

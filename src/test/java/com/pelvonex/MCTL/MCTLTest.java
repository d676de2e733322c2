/*
 * Runs the plug-in end to end on the stub server against a local link server, feeding chat and
 * command lines through standard input and matching the captured console output.
 */
package com.pelvonex.MCTL;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class MCTLTest {
	@Test
	public void runsEveryJob() throws Exception {
		linkshort.LinkServer.main(new String[] { "8765" });
		System.setProperty("mctl.server", "http://localhost:8765");
		// Removes players.yml from earlier runs so the expected replies do not depend on them.
		new File("plugins/MCTL/players.yml").delete();
		System.setIn(new ByteArrayInputStream(("al: x.org now\nal: /mctl a.io\nal: /mctl hello\n"
				+ "al: /mctl shorten\nal: x.org\n/mctl shorten\nal: /mctl\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		Server.main(new String[0]);
		System.setOut(stdout);
		// The parts must appear in this order; once shorten is set to false, x.org passes through
		// unchanged.
		assertTrue(out.toString().matches("(?s)<al> http://localhost:8765/\\w+ now \n"
				+ ".*Your new link is http://localhost:8765/\\w+\n.*hello is not a valid URL\n.*Set shorten to false\n"
				+ "<al> x.org \n.*This is an ingame command only.\n.*3 ways!.*"));
	}
}

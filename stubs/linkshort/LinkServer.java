// MCTL link server stand-in: GET /?url=LINK answers a short link made from LINK.
package linkshort;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class LinkServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String link = exchange.getRequestURI().getQuery().substring(4);
			byte[] body = ("http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
					+ Integer.toUnsignedString(link.hashCode(), 36)).getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}

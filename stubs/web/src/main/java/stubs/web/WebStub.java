// Stand-in for the outside web services: the bitcoin price ticker, the Spigot update API and a Discord webhook.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebStub {

	private final HttpServer server;
	private final List<String> posts = Collections.synchronizedList(new ArrayList<String>());

	private WebStub(HttpServer server) {
		this.server = server;
	}

	/**
	 * Starts on 127.0.0.1 (port 0: a free port). Prices are "CODE=price", served in the given order.
	 */
	public static WebStub start(int port, final String version, final String... prices) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		final WebStub stub = new WebStub(http);
		http.createContext("/", exchange -> {
			try {
				stub.handle(exchange, version, prices);
			} finally {
				exchange.close();
			}
		});
		http.start();
		return stub;
	}

	private void handle(HttpExchange exchange, String version, String[] prices) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (exchange.getRequestMethod().equals("POST")) {
			String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			posts.add(body);
			System.out.println("POST " + path + " " + body);
			// Every POST gets 204 and is recorded, whatever its path or body, whereas Discord's
			// webhook also answers 204 but rejects bodies it cannot use.
			exchange.sendResponseHeaders(204, -1);
		} else if (path.equals("/ticker")) {
			StringBuilder text = new StringBuilder("{\n");
			for (int i = 0; i < prices.length; i++) {
				String code = prices[i].substring(0, prices[i].indexOf('='));
				String price = prices[i].substring(prices[i].indexOf('=') + 1);
				// All four price fields carry the same value here, whereas the real ticker's buy,
				// sell, last and 15m prices can differ.
				text.append("  \"").append(code).append("\" : {\"15m\" : ").append(price).append(", \"last\" : ")
						.append(price).append(", \"buy\" : ").append(price).append(", \"sell\" : ").append(price)
						.append(", \"symbol\" : \"").append(code).append("\"}").append(i < prices.length - 1 ? ",\n" : "\n");
			}
			send(exchange, 200, text.append("}\n").toString());
		} else if (path.equals("/legacy/update.php")) {
			// The resource query is ignored, so every resource gets the same version, unlike
			// Spigot's API, which answers per resource.
			send(exchange, 200, version);
		} else {
			send(exchange, 404, "not found");
		}
	}

	private static void send(HttpExchange exchange, int code, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	/** Bodies of the POST requests received so far, in order. */
	public List<String> posts() {
		synchronized (posts) {
			return new ArrayList<String>(posts);
		}
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: port=N version=V CODE=price... (port 0 or absent: a free port). */
	public static void main(String[] args) throws IOException {
		int port = 0;
		String version = "1.0";
		List<String> prices = new ArrayList<String>();
		for (String arg : args) {
			if (arg.startsWith("port=")) {
				port = Integer.parseInt(arg.substring(5));
			} else if (arg.startsWith("version=")) {
				version = arg.substring(8);
			} else if (arg.contains("=")) {
				prices.add(arg);
			}
		}
		WebStub stub = start(port, version, prices.toArray(new String[0]));
		System.out.println("web stand-in listening on " + stub.url());
	}
}

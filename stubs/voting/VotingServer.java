package voting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the voting server, which can't be had here. It keeps real tallies per application
 * and item, takes the form "application=..&item_id=..&score=1|0" at /apps/voting.php and answers
 * {"positive_count":"P","negative_count":"N"} with a Content-Length.
 * Run: java -cp target/classes voting.VotingServer [port]
 */
public class VotingServer implements HttpHandler {
	public static final String PATH = "/apps/voting.php";
	private final Map<String, int[]> mTallies = new HashMap<String, int[]>();

	/**
	 * Starts a server on 127.0.0.1 at the given port (0 takes a free one).
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, new VotingServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("-Dvoting.url=http://127.0.0.1:" + server.getAddress().getPort() + PATH);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for(String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if(keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		String score = form.get("score");
		if(!"POST".equals(exchange.getRequestMethod()) || form.get("application") == null
				|| form.get("item_id") == null || !("1".equals(score) || "0".equals(score))) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		int[] tally = mTallies.computeIfAbsent(form.get("application") + "/" + form.get("item_id"), k -> new int[2]);
		tally["1".equals(score) ? 0 : 1]++;
		byte[] response = ("{\"positive_count\":\"" + tally[0] + "\",\"negative_count\":\"" + tally[1] + "\"}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, response.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}
}

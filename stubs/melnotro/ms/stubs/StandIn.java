/*
 * Answers every path with the result of answer, and turns any exception into status 500 with the
 * exception's text as the body.
 */
package melnotro.ms.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Base of the stand-ins in stubs/: an HTTP server on 127.0.0.1, on a free port, that answers each
 * request from what it carries.
 */
public abstract class StandIn implements HttpHandler, AutoCloseable {

	private final HttpServer server;

	private final String contentType;

	protected StandIn(final String contentType) throws IOException {
		this.contentType = contentType;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(final String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * The reply to a request: a String (sent as UTF-8) or bytes.
	 */
	protected abstract Object answer(String path, String request) throws Exception;

	@Override
	public void handle(final HttpExchange exchange) throws IOException {
		String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		Object reply;
		try {
			reply = answer(exchange.getRequestURI().getPath(), request);
		} catch (Exception e) {
			status = 500;
			reply = e.toString();
		}
		byte[] bytes = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	protected static boolean blank(final Object value) {
		return value == null || value.toString().trim().isEmpty();
	}

	protected static String xml(final Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

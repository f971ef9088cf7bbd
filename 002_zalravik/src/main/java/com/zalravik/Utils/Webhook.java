package com.zalravik.Utils;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a message to a Discord webhook; a URL that is not one, such as NONE, throws
 * MalformedURLException.
 */
public class Webhook {

	private String url;
	private String content;

	public Webhook(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void execute() throws IOException {
		JsonObject json = new JsonObject();
		// Gson escapes quotes in content, as the chat log test expects.
		json.addProperty("content", content);

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Five-second limits on connecting and on reading keep an unanswering endpoint from
		// holding the calling thread longer.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.addRequestProperty("Content-Type", "application/json");
		connection.addRequestProperty("User-Agent", "FakeLobbyDeluxe");
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");

		// The body is written and closed before the answer is read below.
		OutputStream stream = connection.getOutputStream();
		stream.write(json.toString().getBytes(StandardCharsets.UTF_8));
		stream.close();

		// Reading the answer completes the request; an error status throws here.
		connection.getInputStream().close();
		connection.disconnect();
	}
}

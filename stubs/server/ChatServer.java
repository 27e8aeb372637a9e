// Stand-in for the vendor's live chat host (GLOBAL_SESSION.GENCHAT_URL, setting 8): the webhook that
// ServerConnection.GenChat_SendMessage posts a device's message to (Webhook/VENDOR/ONLINE) and the
// chat feed that GenChatService polls (API/V3/CHAT_GET/, action ONLINE_CONTACT_CHATS). It keeps the
// messages in memory, opens one ticket per contact code with its first message, and returns a
// contact's messages after the last id the device has seen, with the genchat_CHATS field names that
// JSONObjectConvert.JSON2GENCHAT_CHAT reads. Plain HTTP on 127.0.0.1 with a free port.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChatServer {

    private final HttpServer http;
    private final List<JSONObject> chats = new ArrayList<>();
    private final Map<String, String> tickets = new HashMap<>();

    public static ChatServer start() throws IOException {
        ChatServer server = new ChatServer();
        server.http.start();
        return server;
    }

    private ChatServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath();
        JSONObject reply;
        try {
            synchronized (this) {
                if (path.equals("/Webhook/VENDOR/ONLINE")) {
                    reply = receive(new JSONObject(body));
                } else if (path.equals("/API/V3/CHAT_GET/") && "ONLINE_CONTACT_CHATS".equals(query.get("action"))) {
                    reply = contactChats(query);
                } else {
                    reply = new JSONObject().put("CODE", "1").put("MESSAGE", "Unknown call " + path);
                }
            }
        } catch (JSONException e) {
            reply = new JSONObject();
            try {
                reply.put("CODE", "1").put("MESSAGE", "Bad request: " + e.getMessage());
            } catch (JSONException ignored) {
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A message from a device: stored under the contact's ticket, which its first message opens. */
    private JSONObject receive(JSONObject msg) throws JSONException {
        String code = msg.optString("contact_code");
        String ticket = tickets.computeIfAbsent(code, c -> "T" + (tickets.size() + 1));
        JSONObject message = msg.optJSONObject("message");
        Date now = new Date();
        JSONObject chat = new JSONObject();
        chat.put("RECID", chats.size() + 1);
        chat.put("CO", msg.optString("co"));
        chat.put("TICKET", ticket);
        chat.put("CODE", code);
        chat.put("FROM", msg.optString("contact_cell"));
        chat.put("FROM_NAME", msg.optString("contact_name"));
        chat.put("MESSENGER", msg.optString("messenger"));
        chat.put("TYPE", message == null ? "" : message.optString("message_type"));
        chat.put("MSG_TEXT", message == null ? "" : message.optString("message_body"));
        chat.put("TIMESTAMP", msg.optLong("date"));
        chat.put("TRANSDATE", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        chat.put("TRANSTIME", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        chats.add(chat);
        return new JSONObject().put("CODE", "0").put("MESSAGE", "Message received").put("TICKET", ticket);
    }

    /** The contact's messages after last_id, oldest first, with the ticket's status. */
    private JSONObject contactChats(Map<String, String> query) throws JSONException {
        String code = query.getOrDefault("code", "");
        long lastId = Long.parseLong(query.getOrDefault("last_id", "0"));
        JSONArray found = new JSONArray();
        for (JSONObject chat : chats) {
            if (chat.getString("CODE").equals(code) && chat.getLong("RECID") > lastId) found.put(chat);
        }
        String ticket = tickets.get(code);
        JSONObject header = new JSONObject().put("TICKET", ticket == null ? "" : ticket)
                .put("STATUS", ticket == null ? "" : "OPEN");
        return new JSONObject().put("CODE", "0").put("MESSAGE", "").put("HEADER", header).put("CHATS", found);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the form setting 8 (the chat base URL) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server until the process ends: java stubs.server.ChatServer. */
    public static void main(String[] args) throws IOException {
        System.out.println("ChatServer (vendor live chat) on " + start().baseUrl());
    }
}

/*
 * Stand-in for the TW game server, which can't be had here: it verifies logins, serves the in-game page and
 * game resources, and answers the pay server's balance query and charge. It listens on this machine only,
 * at the port of the app's TW_SERVER setting, and signs with its TW_APPKEY.
 */
package twserver;

import android.content.Context;
import android.net.Uri;

import com.eltator.game.sdk.utils.TWEncryptUtils;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TwServer {
    /** Coins held, by user id. */
    public final Map<String, Integer> balances = new ConcurrentHashMap<String, Integer>();
    /** Requests served, by path. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
    /** Refuse every login while set. */
    public volatile boolean refuseLogins;
    private final Map<String, Integer> users = new ConcurrentHashMap<String, Integer>();
    private final Set<String> charged = ConcurrentHashMap.newKeySet();
    private final String appKey;
    private final HttpServer server;

    public TwServer(int port, String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TwServer forApp(Context app) throws IOException {
        return new TwServer(Uri.parse(TWHttpUtils.getStringFromMateData(app, "TW_SERVER")).getPort(),
                TWHttpUtils.getStringFromMateData(app, "TW_APPKEY"));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        Map<String, String> query = new TreeMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String type = "application/json";
        String body;
        if (path.equals("/api/user/verify")) {
            body = verify(query);
        } else if (path.equals("/api/h5/inGame.php")) {
            type = "text/html";
            body = "<html><body><p>uid " + query.get("uid") + "</p>"
                    + "<button onclick='twAnd.pay(JSON.stringify({orderID: \"\" + Date.now(), serverId: \"1\", price: 6}))'>pay 6</button>"
                    + "<button onclick='twAnd.logout()'>switch account</button></body></html>";
        } else if (path.equals("/pay/query")) {
            body = signed(query) ? "{\"state\":1,\"balance\":" + balances.getOrDefault(query.get("userID"), 0) + "}" : "{\"state\":0}";
        } else if (path.equals("/pay/charge")) {
            body = signed(query) && charged.add(query.get("orderID")) ? "{\"state\":1}" : "{\"state\":0}";
        } else {
            type = "application/octet-stream";
            body = "resource " + path;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A login whose channel data and third-party data name the same player; a user id for each new player. */
    private String verify(Map<String, String> query) {
        try {
            String openId = new JSONObject(query.get("data")).getString("openid");
            if (refuseLogins || openId.isEmpty() || !openId.equals(new JSONObject(query.get("ext")).getString("openid"))) {
                return "{\"state\":0,\"msg\":\"login refused\"}";
            }
            int userID = users.computeIfAbsent(openId, id -> 10000 + users.size());
            return new JSONObject().put("state", 1).put("data", new JSONObject().put("userID", userID)
                    .put("username", openId).put("token", TWEncryptUtils.md5(openId + appKey))).toString();
        } catch (JSONException | NullPointerException e) {
            return "{\"state\":0,\"msg\":\"bad request\"}";
        }
    }

    /** The sign is the md5 of the other parameters, sorted, as key=value, followed by the app key. */
    private boolean signed(Map<String, String> query) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (!param.getKey().equals("sign")) {
                content.append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return TWEncryptUtils.md5(content + appKey).equals(query.get("sign"));
    }
}

/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on loopback, written
 * from AddShow's side of the protocol. It answers the calls that the screens make (login, add coin,
 * balance, redeem request, date, ads, news, settings) from memory and from stubs/server/news.json,
 * and serves the news images from stubs/server/images. Start it with start(), which points the
 * app's server-address setting at it.
 */
package standin;

import com.galvabex.news.app.admodule.AndroidUtils;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.Security;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsServer implements HttpHandler {
    private static final File DIR = new File("stubs/server");
    private final HttpServer server;
    private final JSONObject data;
    private final String baseUrl;
    private final Map<String, JSONObject> usersBySocialId = new HashMap<>();
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    /** Every call's decrypted parameters, in the order they came. */
    public final List<Map<String, String>> calls = new ArrayList<>();

    private NewsServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "news.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on a free loopback port and points the app's server-address setting at it. */
    public static NewsServer start() throws IOException, JSONException {
        NewsServer newsServer = new NewsServer();
        System.setProperty(AndroidUtils.SERVER_URL, newsServer.baseUrl);
        return newsServer;
    }

    public void stop() {
        server.stop(0);
    }

    public JSONArray news() throws JSONException {
        return data.getJSONArray("news");
    }

    public JSONObject settings() throws JSONException {
        return data.getJSONObject("settings");
    }

    public synchronized JSONObject user(String socialId) {
        return usersBySocialId.get(socialId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("images/")) {
                reply(exchange, 200, Files.readAllBytes(new File(DIR, path).toPath()));
            } else if (path.equals(AndroidUtils.getUrl(Constants.URL_DATE))) {
                reply(exchange, 200, new SimpleDateFormat("yyyy-MM-dd").format(new Date()).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "&", true);
                String session = exchange.getRequestHeaders().getFirst(Constants.HEADER_1);
                Map<String, String> params = parse(Security.decrypt(form.get("data"), session), "::", false);
                JSONObject answer = answer(path, params, exchange.getRequestHeaders().getFirst(Constants.HEADER_2));
                if (answer == null) {
                    reply(exchange, 404, new byte[0]);
                    return;
                }
                String key = AndroidUtils.getSsn();
                reply(exchange, 200, (key + Security.encrypt(answer.toString(), key)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, new byte[0]);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> params, String token) throws JSONException {
        calls.add(params);
        if (path.equals(AndroidUtils.getUrl(Constants.URL_LOGIN))) {
            return login(params);
        } else if (path.equals(AndroidUtils.getUrl(Constants.URL_ADS))) {
            return ok("").put("data", data.getJSONObject("ads"));
        } else if (path.equals(AndroidUtils.getUrl(Constants.URL_GET_SETTING))) {
            return ok("").put("data", settings());
        } else if (path.equals(AndroidUtils.getUrl(Constants.URL_GET_NEWS))) {
            JSONArray news = new JSONArray();
            JSONArray items = news();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = new JSONObject(items.getJSONObject(i).toString());
                news.put(item.put("image", baseUrl + item.getString("image")));
            }
            return ok("").put("data", news);
        }
        JSONObject user = token == null ? null : usersByToken.get(token);
        if (path.equals(AndroidUtils.getUrl(Constants.URL_ADD_COIN))) {
            if (user == null) {
                return fail("Please login to earn coins.");
            }
            user.put("balance", user.getInt("balance") + Integer.parseInt(params.get("amount")));
            return ok(params.get("title") + " added.").put("data", new JSONObject().put("balance", user.getInt("balance")));
        } else if (path.equals(AndroidUtils.getUrl(Constants.URL_BALANCE))) {
            if (user == null) {
                return fail("Please login to see your balance.");
            }
            return ok("").put("data", new JSONObject().put("balance", String.valueOf(user.getInt("balance"))));
        } else if (path.equals(AndroidUtils.getUrl(Constants.URL_MAKE_REQUEST))) {
            return redeem(user, params);
        }
        return null;
    }

    private JSONObject login(Map<String, String> params) throws JSONException {
        String socialId = params.get("social_id");
        if (isEmpty(params.get("email")) || isEmpty(socialId)) {
            return fail("Email and social id are required.");
        }
        JSONObject user = usersBySocialId.get(socialId);
        String isSignup = "0";
        if (user == null) {
            isSignup = "1";
            user = new JSONObject().put("user_id", String.valueOf(usersBySocialId.size() + 1)).put("social_id", socialId)
                    .put("balance", 0).put("referred_by", params.get("code"));
            usersBySocialId.put(socialId, user);
        }
        String token = AndroidUtils.getSsn() + AndroidUtils.getSsn();
        usersByToken.put(token, user);
        user.put("name", params.get("name")).put("email", params.get("email"));
        JSONObject answer = new JSONObject(user.toString()).put("is_signup", isSignup).put("token", token);
        return ok("Login successfully").put("data", answer);
    }

    private JSONObject redeem(JSONObject user, Map<String, String> params) throws JSONException {
        if (user == null) {
            return fail("Please login to redeem.");
        }
        int amount;
        try {
            amount = Integer.parseInt(params.get("amount"));
        } catch (NumberFormatException e) {
            return fail("Enter a valid amount.");
        }
        if (amount <= 0 || amount > user.getInt("balance")) {
            return fail("Your balance is too low for this amount.");
        }
        user.put("balance", user.getInt("balance") - amount);
        return ok("Your request to redeem " + amount + " to " + params.get("address") + " has been sent.");
    }

    private static JSONObject ok(String msg) throws JSONException {
        return new JSONObject().put("status", "1").put("msg", msg);
    }

    private static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("status", "0").put("msg", msg);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static Map<String, String> parse(String text, String separator, boolean urlEncoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                map.put(pair.substring(0, eq), urlEncoded ? URLDecoder.decode(value, "UTF-8") : value);
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

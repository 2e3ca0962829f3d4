/*
 * Stand-in for the lotto API server that the app calls (fetchalllottos.php and
 * androidprizebreak.php), which can't be had here. It listens on 127.0.0.1:80 (stubs/hosts points
 * the app's host names there) and answers from a data file, read anew for every request:
 * - fetchalllottos.php: the app's settings and every lotto, each with days_passed counted from
 *   its result date to today;
 * - androidprizebreak.php: {"data": [...]}, the prize entries of the body's lottoname (all when
 *   the body names none), each with days_passed counted from its draw date to today;
 * - .../favicon/NAME: the image NAME from the favicons folder beside the data file.
 */
package lottoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LottoApiServer {

    private static final String[] APP_FIELDS = {"appname", "imgurl", "bannerlink", "country", "flag"};

    private final File dataFile;
    private final HttpServer server;

    private LottoApiServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static LottoApiServer start(File dataFile) throws IOException {
        LottoApiServer lottoApiServer = new LottoApiServer(dataFile);
        lottoApiServer.server.start();
        return lottoApiServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/fetchalllottos.php")) {
                send(exchange, 200, "application/json", fetchAllLottos().toString());
            } else if (path.endsWith("/androidprizebreak.php")) {
                send(exchange, 200, "application/json", prizeBreakdowns(readBody(exchange)).toString());
            } else if (path.contains("/favicon/")) {
                File image = new File(new File(dataFile.getParentFile(), "favicons"), path.substring(path.lastIndexOf('/') + 1));
                if (image.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "no such image");
                }
            } else {
                send(exchange, 404, "text/plain", "no such endpoint");
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", e.getMessage());
        }
    }

    private JSONObject fetchAllLottos() throws IOException, JSONException {
        JSONObject data = readData();
        JSONObject response = new JSONObject();
        for (String field : APP_FIELDS) {
            response.put(field, data.getString(field));
        }
        response.put("lottos", withDaysPassed(data.getJSONArray("lottos"), "result_date", null));
        return response;
    }

    private JSONObject prizeBreakdowns(String body) throws IOException, JSONException {
        String lottoName = body.trim().isEmpty() ? "" : new JSONObject(body).optString("lottoname");
        JSONArray entries = withDaysPassed(readData().getJSONArray("prizebreakdowns"), "draw_date", lottoName);
        return new JSONObject().put("data", entries);
    }

    /**
     * Copies the entries (only those whose name is lottoName, when one is given) and adds
     * days_passed, counted from each entry's dateField to today; empty where it has no date.
     */
    private static JSONArray withDaysPassed(JSONArray entries, String dateField, String lottoName) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = new JSONObject(entries.getJSONObject(i).toString());
            if (lottoName != null && !lottoName.isEmpty() && !lottoName.equals(entry.optString("name"))) {
                continue;
            }
            String date = entry.optString(dateField);
            entry.put("days_passed", date.isEmpty() ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now())));
            result.put(entry);
        }
        return result;
    }

    private JSONObject readData() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

// Stand-in for the app's API server (api.novel-app.example), which cannot be had here: a JDK
// HttpServer on 127.0.0.1 over books.tsv (bid, channel, title, author, week, month, total).
// start() points the app's api.url setting at it.
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    /** Each request's form, with its path under "path". */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** statistics.php calls counted by "page:event". */
    public final Map<String, Integer> statistics = new HashMap<>();
    /** While set, replies are a plain-text error page, as a broken server's. */
    public volatile boolean failing;
    private HttpServer mServer;

    public ApiServer start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = new HashMap<>();
                form.put("path", exchange.getRequestURI().getPath());
                for (String pair : new Scanner(exchange.getRequestBody()).next().split("&")) {
                    form.put(pair.split("=")[0], URLDecoder.decode(pair.split("=", 2)[1], "UTF-8"));
                }
                requests.add(form);
                byte[] reply = (failing ? "Fatal error" : reply(form)).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        mServer.start();
        System.setProperty("api.url", "http://127.0.0.1:" + mServer.getAddress().getPort());
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized String reply(Map<String, String> form) throws IOException {
        if (form.get("path").equals("/statistics.php")) {
            String key = form.get("page") + ":" + form.get("event");
            statistics.put(key, statistics.containsKey(key) ? statistics.get(key) + 1 : 1);
            System.out.println("statistics " + key + " x" + statistics.get(key));
            return "{\"status\":\"1\"}";
        }
        List<Map<String, String>> books = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/books.tsv"))) {
            String[] book = line.split("\t");
            if (book[1].equals(form.get("sex_channel"))) {
                Map<String, String> bean = new HashMap<>();
                bean.put("bid", book[0]);
                bean.put("title", book[2]);
                bean.put("author", book[3]);
                bean.put("count", book[3 + Integer.parseInt(form.containsKey("type") ? form.get("type") : "1")]);
                books.add(bean);
            }
        }
        if (form.containsKey("type")) {
            // rank.php: the highest week, month or total count (type 1, 2, 3) first.
            Collections.sort(books, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> a, Map<String, String> b) {
                    return Integer.parseInt(b.get("count")) - Integer.parseInt(a.get("count"));
                }
            });
        } else {
            // featured.php: each refresh (pr=1) of a channel turns its list by one more book.
            int turns = 0;
            for (Map<String, String> request : requests) {
                turns += form.get("sex_channel").equals(request.get("sex_channel")) && "1".equals(request.get("pr")) ? 1 : 0;
            }
            Collections.rotate(books, -turns);
        }
        Map<String, Object> json = new HashMap<>();
        json.put("status", books.isEmpty() ? "0" : "1");
        json.put("result", books);
        return new Gson().toJson(json);
    }
}

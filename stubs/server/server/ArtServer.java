/*
 * Stand-in for the app's PHP backend (the /androidhive_connect/*.php scripts),
 * for local runs and tests. Plain JDK: answers POST forms on port 80 of the
 * address that the hosts file gives news.example, for every host name,
 * working on the data in stubs/server/events.tsv and stubs/server/members.tsv
 * (paths relative to the project root). Replies are
 * `false`, `true`, a short status word, or a pure-ASCII JSON array of events.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ArtServer {
    private static final Path EVENTS = Path.of("stubs/server/events.tsv");
    private static final Path MEMBERS = Path.of("stubs/server/members.tsv");
    private static final String PREFIX = "/androidhive_connect/";
    private static final int PAGE = 7;
    private static ArtServer running;

    record Event(int nid, String kind, String title, String content, String poster,
                 String address, String start, String end, String adpic) {}

    private final List<Event> events = new ArrayList<>();          // always NID descending
    private final Map<String, String> members = new HashMap<>();    // id -> password
    private final Map<String, Set<Integer>> follows = new HashMap<>();
    private HttpServer http;

    private ArtServer() {}

    public static synchronized ArtServer start() {
        if (running != null && running.http != null) return running;
        ArtServer s = running != null ? running : new ArtServer();
        if (running == null) s.reset();
        try {
            // Listens where the hosts file (-Djdk.net.hosts.file) points the code's host names.
            HttpServer http = s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("news.example"), 80), 0);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "art-server");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", s::handle);
            // started from a daemon thread so its dispatcher is a daemon too: test JVMs can exit
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port 80 of news.example", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting", e);
        }
        return running = s;
    }

    /** Stops listening, so that requests fail as with the server down; start() listens again, with the same data. */
    public static synchronized void stop() {
        if (running == null || running.http == null) return;
        running.http.stop(0);
        running.http = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("ArtServer listening on port 80" + PREFIX + " of every host name in the hosts file");
        Thread.currentThread().join(); // server threads are daemons: keep the JVM alive
    }

    /** Reloads the shipped data; forgets everything added at run time. */
    public synchronized void reset() {
        events.clear();
        members.clear();
        follows.clear();
        for (String[] f : rows(EVENTS, 9)) {
            events.add(new Event(Integer.parseInt(f[0].trim()), f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]));
        }
        events.sort(Comparator.comparingInt(Event::nid).reversed());
        for (String[] f : rows(MEMBERS, 2)) members.put(f[0], f[1]);
    }

    /** Data lines of a UTF-8 TSV file with a header line; each must have {@code width} fields. */
    private static List<String[]> rows(Path file, int width) {
        try {
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            List<String[]> out = new ArrayList<>();
            for (int i = 1; i < lines.size(); i++) {
                if (lines.get(i).isBlank()) continue;
                String[] f = lines.get(i).split("\t", -1);
                if (f.length != width) throw new IllegalStateException(file + ":" + (i + 1) + ": expected " + width + " fields");
                out.add(f);
            }
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String reply = null;
            int status = 200;
            try {
                Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (path.startsWith(PREFIX)) reply = answer(path.substring(PREFIX.length()), p);
                if (reply == null) { status = 404; reply = "Not Found"; }
            } catch (IllegalArgumentException e) {
                status = 400;
                reply = "Bad Request";
            }
            byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The reply for script {@code name}, or null for an unknown script. */
    private synchronized String answer(String name, Map<String, String> p) {
        String id = p.getOrDefault("id", ""), pw = p.get("password");
        String tit = p.getOrDefault("tit", ""), data = p.getOrDefault("data", "");
        int pg = page(p.get("pg"));
        Predicate<Event> search = e -> e.title().contains(tit) && e.content().contains(data);
        switch (name) {
            case "check_id.php": return String.valueOf(pw != null && pw.equals(members.get(id)));
            case "register.php":
                if (id.isBlank() || pw == null || pw.isBlank() || members.containsKey(id)) return "false";
                members.put(id, pw);
                return "true";
            case "view2_data.php":  return page(e -> e.kind().equals(p.getOrDefault("kind", "")), pg);
            case "view41_data.php": return item(e -> e.kind().equals(p.getOrDefault("kind", "")), pg);
            case "view_data.php":   return page(e -> e.poster().equals(tit), pg);
            case "view4_data.php":  return item(e -> e.poster().equals(tit), pg);
            case "view3_data.php":  return page(e -> true, pg);
            case "view42_data.php": return item(e -> true, pg);
            case "view5_data.php":  return page(search, pg);
            case "view43_data.php": return item(search, pg);
            case "view_favorite.php":
                Set<Integer> mine = follows.getOrDefault(id, Set.of());
                return page(e -> mine.contains(e.nid()), pg);
            case "favorite.php":
                if (pw != null) return pw.equals(members.get(id)) ? "success" : "false";
                String nid = p.getOrDefault("NID", "").trim();
                Event ev = events.stream().filter(e -> String.valueOf(e.nid()).equals(nid)).findFirst().orElse(null);
                if (!members.containsKey(id) || ev == null) return "no";
                return follows.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(ev.nid()) ? "ok" : "repeat";
            case "post_data.php":
                String title = p.getOrDefault("title", ""), content = p.getOrDefault("content", ""),
                        address = p.getOrDefault("address", "");
                if (!members.containsKey(id) || title.isBlank() || content.isBlank() || address.isBlank()) return "false";
                String today = LocalDate.now().toString();
                int next = events.isEmpty() ? 1 : events.get(0).nid() + 1;
                events.add(0, new Event(next, "", title, content, id, address, today, today, ""));
                return "true";
            default: return null;
        }
    }

    private static int page(String pg) {
        try {
            return Math.max(1, Integer.parseInt(pg.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private String page(Predicate<Event> filter, int pg) {
        return json(events.stream().filter(filter).skip((long) PAGE * (pg - 1)).limit(PAGE).toList());
    }

    private String item(Predicate<Event> filter, int pg) {
        return json(events.stream().filter(filter).skip(pg - 1L).limit(1).toList());
    }

    private static String json(List<Event> list) {
        if (list.isEmpty()) return "false";
        StringBuilder sb = new StringBuilder("[");
        for (Event e : list) {
            sb.append(sb.length() > 1 ? ",{" : "{");
            String[] kv = {"NID", String.valueOf(e.nid()), "date_start", e.start(), "date_end", e.end(),
                    "title", e.title(), "news_address", e.address(), "poster", e.poster(),
                    "content", e.content(), "adpic", e.adpic()};
            for (int i = 0; i < kv.length; i += 2) {
                if (i > 0) sb.append(',');
                str(sb, kv[i]);
                sb.append(':');
                str(sb, kv[i + 1]);
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    /** Appends a JSON string literal that is pure ASCII. */
    private static void str(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20 || c > 0x7E) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        sb.append('"');
    }
}

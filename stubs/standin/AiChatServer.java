// Stand-in for an OpenAI-compatible AI chat-completions service: an HTTP server on 127.0.0.1 whose tags are counted from the comments in each request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers POST {base}/chat/completions in chat-completions form. The reply's
 * choices[0].message.content is {"tags":[{"tag","count","negative"}]}: the terms (Chinese character
 * bigrams, Latin words) found in the most comments of the last user message, count = number of
 * comments holding the term, negative when most of those comments hold a negative word.
 */
public final class AiChatServer {
    private static final Pattern COMMENT_LINE = Pattern.compile("^\\d+\\. (.*)$", Pattern.MULTILINE);
    private static final Pattern LATIN_WORD = Pattern.compile("[A-Za-z]{2,}");
    private static final int MAX_TAGS = 10;
    private static final Set<String> STOP = new LinkedHashSet<>(Arrays.asList(
            "这个", "那个", "一个", "就是", "什么", "没有", "真的", "我们", "你们", "他们", "自己", "不是",
            "还是", "可以", "觉得", "怎么", "这么", "那么", "因为", "所以", "但是", "而且", "已经", "the",
            "and", "is", "it", "this", "that"));
    private static final List<String> NEGATIVE_WORDS = Arrays.asList(
            "差", "烂", "无聊", "难看", "垃圾", "失望", "尴尬", "拖沓", "弃", "恶心", "离谱", "降智", "不好",
            "bad", "boring", "awful", "terrible", "worst");

    private final HttpServer server;
    private volatile int failStatus;
    private volatile int requestCount;
    private volatile String lastRequest;

    /** Starts on 127.0.0.1:port (0: any free port). */
    public AiChatServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base_url to configure, e.g. http://127.0.0.1:12345 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes every following request fail with this HTTP status; 0 answers normally again. */
    public void setFailStatus(int status) {
        failStatus = status;
    }

    public int requestCount() {
        return requestCount;
    }

    /** Body of the last chat-completions request received, or null. */
    public String lastRequest() {
        return lastRequest;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())
                    || !exchange.getRequestURI().getPath().endsWith("/chat/completions")) {
                send(exchange, 404, error("not found"));
                return;
            }
            String body = readAll(exchange.getRequestBody());
            lastRequest = body;
            requestCount++;
            int fail = failStatus;
            if (fail != 0) {
                send(exchange, fail, error("stand-in failure " + fail));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the presence of a non-empty Bearer value is checked, so any key passes; the
            // real service answers 401 for a key it does not recognise.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                send(exchange, 401, error("missing API key"));
                return;
            }
            JSONObject request;
            try {
                request = new JSONObject(body);
            } catch (JSONException e) {
                send(exchange, 400, error("body is not JSON: " + e.getMessage()));
                return;
            }
            send(exchange, 200, reply(request).toString());
        } catch (JSONException e) {
            send(exchange, 400, error(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /**
     * Only messages and model are read; other request fields such as temperature, max_tokens,
     * stream or response_format are ignored, so a streaming request still gets one plain JSON body
     * rather than server-sent events.
     */
    private static JSONObject reply(JSONObject request) throws JSONException {
        JSONArray messages = request.getJSONArray("messages");
        String user = "";
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if ("user".equals(m.optString("role"))) {
                user = m.optString("content", "");
            }
        }
        List<String> comments = new ArrayList<>();
        Matcher matcher = COMMENT_LINE.matcher(user);
        while (matcher.find()) {
            comments.add(matcher.group(1));
        }
        // The assistant content comes from counting terms, not from a model, so the same comments
        // always give the same tags.
        JSONObject content = new JSONObject().put("tags", tags(comments));
        JSONObject message = new JSONObject().put("role", "assistant").put("content", content.toString());
        JSONObject choice = new JSONObject().put("index", 0).put("message", message).put("finish_reason", "stop");
        // The response has no usage object with token counts, which a real chat-completions
        // response includes.
        return new JSONObject()
                .put("id", "chatcmpl-standin-" + System.nanoTime())
                .put("object", "chat.completion")
                .put("created", System.currentTimeMillis() / 1000)
                .put("model", request.optString("model", "standin"))
                .put("choices", new JSONArray().put(choice));
    }

    /** Tags of the comments (see the class comment). */
    public static JSONArray tags(List<String> comments) throws JSONException {
        Map<String, int[]> counts = new HashMap<>();  // term -> {comments holding it, negative ones among them}
        for (String comment : comments) {
            boolean negative = isNegative(comment);
            for (String term : terms(comment)) {
                int[] c = counts.computeIfAbsent(term, k -> new int[2]);
                c[0]++;
                if (negative) {
                    c[1]++;
                }
            }
        }
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> a.getValue()[0] != b.getValue()[0]
                ? Integer.compare(b.getValue()[0], a.getValue()[0]) : a.getKey().compareTo(b.getKey()));
        // Terms seen in one comment only are used when no term is shared.
        int minCount = !entries.isEmpty() && entries.get(0).getValue()[0] >= 2 ? 2 : 1;
        JSONArray tags = new JSONArray();
        for (Map.Entry<String, int[]> e : entries) {
            if (tags.length() == MAX_TAGS || e.getValue()[0] < minCount) {
                break;
            }
            boolean negative = isNegative(e.getKey()) || e.getValue()[1] * 2 > e.getValue()[0];
            tags.put(new JSONObject().put("tag", e.getKey()).put("count", e.getValue()[0]).put("negative", negative));
        }
        return tags;
    }

    /** Distinct terms of one comment: bigrams of adjacent Chinese characters and lower-cased Latin words. */
    private static Set<String> terms(String comment) {
        Set<String> terms = new LinkedHashSet<>();
        int[] cps = comment.codePoints().toArray();
        for (int i = 0; i + 1 < cps.length; i++) {
            if (isHan(cps[i]) && isHan(cps[i + 1])) {
                terms.add(new String(cps, i, 2));
            }
        }
        Matcher m = LATIN_WORD.matcher(comment);
        while (m.find()) {
            terms.add(m.group().toLowerCase());
        }
        terms.removeAll(STOP);
        return terms;
    }

    private static boolean isHan(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }

    private static boolean isNegative(String text) {
        String lower = text.toLowerCase();
        for (String word : NEGATIVE_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message).put("type", "standin_error"))
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until killed: java standin.AiChatServer [port]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        AiChatServer server = new AiChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}

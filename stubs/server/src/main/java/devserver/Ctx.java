// Backend replacement (stubs/server): one request as a handler sees it: query and form fields,
// a JSON (@Body) body, the x-token member, and the ways to answer.
package devserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Ctx {
    /** Returned by a handler that wrote its own answer (raw bytes, XML...). */
    public static final Object DONE = new Object();

    public final HttpExchange ex;
    public final String method;
    public final String path;
    public final String host;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final byte[] body;
    private JsonObject json;

    Ctx(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        // "//ad/ad/list" parses as authority "ad" + path "/ad/list": put the authority back.
        path = normalise((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getPath());
        String h = header("Host");
        h = h == null ? "" : h.toLowerCase(Locale.ROOT);
        host = h.indexOf(':') >= 0 ? h.substring(0, h.indexOf(':')) : h;
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        body = readAll(ex.getRequestBody());
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** "member/feedback/save" and "//ad/ad/list" become "/member/feedback/save" and "/ad/ad/list". */
    static String normalise(String p) {
        if (p == null || p.isEmpty()) {
            return "/";
        }
        p = p.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A query or form field, else a plain field of the JSON body; null when absent. */
    public String param(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        JsonElement e = body().get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** All values of a repeated field (images=a&images=b) or of a JSON array field. */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>();
        if (params.containsKey(name)) {
            out.addAll(params.get(name));
        } else if (body().has(name) && body().get(name).isJsonArray()) {
            for (JsonElement e : body().getAsJsonArray(name)) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        }
        return out;
    }

    /** The trimmed field, or an ApiError with msg when it is missing or blank. */
    public String need(String name, String msg) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(msg);
        }
        return v.trim();
    }

    public int intParam(String name, int def) {
        return (int) doubleParam(name, def);
    }

    public double doubleParam(String name, double def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误：" + name);
        }
    }

    /** null when absent. */
    public Boolean boolParam(String name) {
        String v = param(name);
        return v == null || v.isEmpty() ? null : ("true".equalsIgnoreCase(v) || "1".equals(v));
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject body() {
        if (json == null) {
            json = new JsonObject();
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                try {
                    json = new JsonParser().parse(s).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError("请求体格式错误");
                }
            }
        }
        return json;
    }

    public byte[] bytes() {
        return body;
    }

    /** The member of the x-token header, or null for a guest or an unknown token. */
    public JsonObject member() {
        return DevServer.store().memberByToken(header("x-token"));
    }

    public JsonObject requireMember() {
        JsonObject m = member();
        if (m == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        }
        return m;
    }

    public int memberId() {
        return Util.i(requireMember(), "id");
    }

    /** Answers with raw bytes (data null: no body) and header name/value pairs; returns DONE. */
    public Object raw(int status, String contentType, byte[] data, String... headerPairs) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        for (int i = 0; i + 1 < headerPairs.length; i += 2) {
            ex.getResponseHeaders().set(headerPairs[i], headerPairs[i + 1]);
        }
        boolean empty = data == null || data.length == 0 || "HEAD".equals(method);
        ex.sendResponseHeaders(status, empty ? -1 : data.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        return DONE;
    }

    void json(int status, JsonObject o) {
        try {
            raw(status, "application/json;charset=UTF-8", Util.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("[devserver] answer lost: " + e);
        }
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {
                return; // not form data after all (raw bytes sent with the form type)
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

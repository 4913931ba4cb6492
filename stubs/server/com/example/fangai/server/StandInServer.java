package com.example.fangai.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine.
 * Its state is loaded from a data file (stubs/server/seed.json) and kept in memory; what the app
 * sends changes it. Every reply is HTTP 200 with JSON {code, msg, result}: code 1 success, 3 a
 * missing or unknown token, 0 a refusal with its msg. The API lives under /api/ (UrlConfig's
 * default baseUrl), uploaded files under /api/uploadfile/, so a file's URL prefix is 37 characters;
 * the files the data names (the ads' pictures and video) lie in stubs/server/files. The backend's
 * web pages, /api/page/<name>, are plain pages that list what they were given ({@link WebApi#page}).
 * SMS is a stand-in too: each code is printed and kept in {@link #smsCodes}.
 *
 * Run by itself: mvn -q test-compile exec:java@server  (port: -Dfangai.port, default 8086).
 */
public class StandInServer {
    public static final String API = "/api/";
    public static final String UPLOAD = "uploadfile/";
    public static final String PAGE = "page/";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final File uploadDir;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private final File seed;
    JsonObject data;
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** The last SMS code sent to each "purpose:tel". */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public StandInServer(int port, File seed) throws IOException {
        this.seed = seed;
        reset();
        uploadDir = Files.createTempDirectory("fangai-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        AccountApi.register(this);
        RecordsApi.register(this);
        IndexApi.register(this);
        CattleApi.register(this);
        OfflineApi.register(this);
        MeApi.register(this);
        WebApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.getInteger("fangai.port", 8086),
                new File(System.getProperty("fangai.seed", "stubs/server/seed.json")));
        server.start();
        System.out.println("stand-in server on " + server.baseUrl());
    }

    /** Back to the data file's state: no sessions, no SMS codes. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(resolveDates(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
    }

    /** The data file gives dates as days from today, "@-10" or "@+5": they become yyyy-MM-dd. */
    static String resolveDates(String json) {
        Matcher m = Pattern.compile("\"@([+-]\\d+)\"").matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, "\"" + java.time.LocalDate.now().plusDays(Long.parseLong(m.group(1))) + "\"");
        }
        m.appendTail(out);
        return out.toString();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + API;
    }

    void route(String name, Function<Request, JsonObject> handler) {
        routes.put(name, handler);
    }

    /** A route that needs a valid token: code 3 without one. */
    void userRoute(String name, java.util.function.BiFunction<Request, JsonObject, JsonObject> handler) {
        routes.put(name, request -> {
            JsonObject user = tokens.get(request.param("token"));
            return user == null ? reply(3, "登录已过期，请重新登录", null) : handler.apply(request, user);
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith(API + UPLOAD)) {
                String name = path.substring((API + UPLOAD).length());
                File file = new File(uploadDir, name).isFile() ? new File(uploadDir, name) : new File(seed.getParentFile(), "files/" + name);
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "application/octet-stream");
                return;
            }
            if (path.startsWith(API + PAGE)) {
                String page;
                synchronized (this) {
                    page = WebApi.page(this, path.substring((API + PAGE).length()), new Request(exchange, body).params);
                }
                send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            Function<Request, JsonObject> handler = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (handler == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = handler.apply(new Request(exchange, body));
            }
            send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static JsonObject reply(int code, String msg, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg == null ? "" : msg);
        if (result != null) {
            reply.add("result", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
        }
        return reply;
    }

    static JsonObject ok(Object result) {
        return reply(1, "成功", result);
    }

    static JsonObject refuse(String msg) {
        return reply(0, msg, null);
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The address of a stored file. */
    String fileUrl(String name) {
        return baseUrl() + UPLOAD + name;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Makes, prints and keeps a six-digit code for this purpose and phone. */
    String sendSms(String purpose, String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + tel, code);
        System.out.println("SMS to " + tel + " (" + purpose + "): " + code);
        return code;
    }

    /** True once when the code is the one last sent; a used code is gone, a wrong try keeps it. */
    boolean checkSms(String purpose, String tel, String code) {
        return code != null && !code.isEmpty() && smsCodes.remove(purpose + ":" + tel, code);
    }

    /** Stores an uploaded file; returns the name the server gives it. */
    String store(Part part) {
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + part.filename.replaceAll("[^\\w.]", "_");
        try {
            Files.write(new File(uploadDir, name).toPath(), part.bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    /** One request: its form, query and multipart fields. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        Request(HttpExchange exchange, byte[] body) {
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/json")) {
                params.put("body", new String(body, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            Pattern header = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
            for (String section : text.split("--" + Pattern.quote(boundary))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                Matcher m = header.matcher(section.substring(0, split));
                if (!m.find()) {
                    continue;
                }
                String content = section.substring(split + 4, Math.max(split + 4, section.length() - 2));
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(2) != null) {
                    parts.add(new Part(m.group(1), new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
                } else {
                    params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** One uploaded file. */
    static class Part {
        final String name;
        final String filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }
}

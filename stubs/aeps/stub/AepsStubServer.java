/*
 * Stand-in for the AEPS server that the screens call at https://uat.*.example/AEPS/ and
 * https://bankservice.example/Common/ (ApiClient points them here with -Daeps.server=http://127.0.0.1:PORT).
 * Registration OTPs go out by "SMS": printed, and readable with GET /sms?mobile=NUMBER.
 * Start: java aeps.stub.AepsStubServer [port] (default 8089).
 */
package aeps.stub;

import com.google.gson.Gson;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AepsStubServer {
    /** One call: answers the JSON body (empty for a GET) and the query; a String is sent as is. */
    public interface Route {
        Object answer(JsonObject body, Map<String, String> query) throws Exception;
    }

    /** Thrown by a route to answer with an HTTP error. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** The PID options this server's agents use (Mantra devices). */
    static final String MANTRA_PID_OPTIONS = "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" posh=\"UNKNOWN\" env=\"P\" /></PidOptions>";

    /** Known customers: mobile number to name. */
    public final Map<String, String> customers = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final HttpServer server;

    public AepsStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        route("/AEPS/VerifyMobile", (body, query) -> {
            String mobile = mobile(body);
            if (mobile == null) {
                return reply("003", "Invalid mobile number");
            }
            return customers.containsKey(mobile) ? known(mobile, "Customer verified") : reply("002", "Customer not registered");
        });
        route("/AEPS/RequestOtp", (body, query) -> {
            String mobile = mobile(body);
            return mobile == null ? reply("003", "Invalid mobile number") : sendOtp(mobile, "OTP sent to ");
        });
        route("/AEPS/ResendOtp", (body, query) -> {
            String mobile = mobile(body);
            return mobile == null || !otps.containsKey(mobile) ? reply("003", "No OTP pending for " + mobile) : sendOtp(mobile, "OTP resent to ");
        });
        route("/AEPS/VerifyOtp", (body, query) -> {
            String mobile = mobile(body);
            String otp = field(body, "otp");
            if (mobile == null || otp == null || !otp.equals(otps.get(mobile))) {
                return reply("003", "Invalid OTP");
            }
            otps.remove(mobile);
            customers.put(mobile, field(body, "customerName"));
            return known(mobile, "Customer registered");
        });
        route("/sms", (body, query) -> {
            String otp = otps.get(String.valueOf(query.get("mobile")));
            if (otp == null) {
                throw new Refusal(404, "No SMS");
            }
            return "Your AEPS registration OTP is " + otp;
        });
        TransactionRoutes.register(this);
        server.start();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Data files of the stand-in (-Daeps.data, default stubs/aeps/data). */
    public File dataDir() {
        return new File(System.getProperty("aeps.data", "stubs/aeps/data"));
    }

    /** A field of the body as text, null when missing or empty. */
    public static String field(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    /** A one-entry list, as the screens read every reply: statusCode, message, then more name/value pairs. */
    public static List<Map<String, String>> reply(String statusCode, String message, String... more) {
        Map<String, String> entry = new HashMap<>();
        entry.put("statusCode", statusCode);
        entry.put("message", message);
        for (int i = 0; i + 1 < more.length; i += 2) {
            entry.put(more[i], more[i + 1]);
        }
        return Collections.singletonList(entry);
    }

    /** The body's 10-digit mobileNumber, null when it is not one; an unknown agent is refused. */
    private static String mobile(JsonObject body) {
        if (field(body, "agentId") == null) {
            throw new Refusal(401, "Unknown agent");
        }
        String mobile = field(body, "mobileNumber");
        return mobile != null && mobile.matches("\\d{10}") ? mobile : null;
    }

    private Object known(String mobile, String message) {
        return reply("001", message, "customerName", customers.get(mobile), "mantraData", MANTRA_PID_OPTIONS);
    }

    private Object sendOtp(String mobile, String message) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": Your AEPS registration OTP is " + otp);
        return reply("001", message + mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String text, type = "text/plain";
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                throw new Refusal(404, "No such call");
            }
            String in = read(exchange.getRequestBody());
            JsonObject body = in.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(in).getAsJsonObject();
            Object out = route.answer(body, query(exchange.getRequestURI().getRawQuery()));
            text = out instanceof String ? (String) out : new Gson().toJson(out);
            type = out instanceof String ? type : "application/json";
        } catch (Refusal e) {
            code = e.code;
            text = e.getMessage();
        } catch (Exception e) {
            code = 400;
            text = "Bad request: " + e;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        AepsStubServer stub = new AepsStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("AEPS stand-in on http://127.0.0.1:" + stub.port());
    }
}

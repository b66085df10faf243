/*
 * Stand-in for the payment host that the SDK's EMITransaction and TransactionStatus call at
 * UtilManager.getHostURL() (point them here with -Draltevan.host.url=http://127.0.0.1:PORT).
 * Serves only /payment/acquirerBanks, /payment/acquirerEmiDetails and /payment/transactionStatus,
 * answering from data/host.json and the JSON body sent: the merchant's EMI banks; for a bank of
 * theirs, one record per tenure of its plan whose transactionAmount is the monthly instalment for
 * the amount sent (none below the plan's minimum); the merchant's transaction with the
 * transactionId and merchantRefInvoiceNo sent. Replies are JSON arrays ([] for no record); a
 * userId, token and merchantId that match no merchant get HTTP 500 {"message": ...}.
 * Start: java sdk.stub.PaymentHostStub [port] (default 8080, the SDK's default host URL).
 */
package sdk.stub;

import static aeps.stub.AepsStubServer.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PaymentHostStub {
    /** The stand-in's data: merchants (credentials, EMI banks, transactions) and the banks' EMI plans. */
    private static final String DATA = "stubs/sdk/data/host.json";

    private final HttpServer server;

    public PaymentHostStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The reply to one call: a JSON array, a {"message": ...} object for a refusal, null for an unknown path. */
    private static JsonElement answer(String path, JsonObject body) throws IOException {
        if (!path.matches("/payment/(acquirerBanks|acquirerEmiDetails|transactionStatus)")) {
            return null;
        }
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        JsonObject merchant = merchant(data, body);
        if (merchant == null) {
            return jsonObject("message", "Unknown merchant, user or token");
        }
        JsonArray banks = merchant.getAsJsonArray("emiBanks"), records = new JsonArray();
        switch (path) {
            case "/payment/acquirerBanks":
                for (JsonElement bank : banks) {
                    records.add(jsonObject("bankName", bank.getAsString()));
                }
                return records;
            case "/payment/acquirerEmiDetails":
                if (!banks.contains(body.get("bankName"))) {
                    return records;
                }
                String bank = field(body, "bankName");
                JsonObject plan = data.getAsJsonObject("emiPlans").getAsJsonObject(bank);
                double amount = body.get("transactionAmount").getAsDouble();
                if (amount < plan.get("minimumAmount").getAsDouble()) {
                    return records;
                }
                for (Map.Entry<String, JsonElement> tenure : plan.getAsJsonObject("annualRatePercentByMonths").entrySet()) {
                    double monthlyRate = tenure.getValue().getAsDouble() / 1200;
                    double instalment = amount * monthlyRate / (1 - Math.pow(1 + monthlyRate, -Integer.parseInt(tenure.getKey())));
                    JsonObject record = jsonObject("bankName", bank);
                    record.addProperty("transactionAmount", Math.round(instalment * 100) / 100.0);
                    records.add(record);
                }
                return records;
            default:
                for (JsonElement t : merchant.getAsJsonArray("transactions")) {
                    JsonObject transaction = t.getAsJsonObject();
                    if (transaction.get("transactionId").equals(body.get("transactionId"))
                            && transaction.get("merchantRefInvoiceNo").equals(body.get("merchantRefInvoiceNo"))) {
                        JsonObject record = jsonObject("status", field(transaction, "status"));
                        record.add("transactionId", transaction.get("transactionId"));
                        records.add(record);
                    }
                }
                return records;
        }
    }

    /** The merchant whose userId, token and merchantId the body carries, null when none. */
    private static JsonObject merchant(JsonObject data, JsonObject body) {
        for (JsonElement m : data.getAsJsonArray("merchants")) {
            JsonObject merchant = m.getAsJsonObject();
            if (field(merchant, "userId").equals(field(body, "userId")) && field(merchant, "token").equals(field(body, "token"))
                    && field(merchant, "merchantId").equals(field(body, "merchantId"))) {
                return merchant;
            }
        }
        return null;
    }

    private static JsonObject jsonObject(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonElement out;
        try {
            String in = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            out = answer(exchange.getRequestURI().getPath(), new JsonParser().parse(in).getAsJsonObject());
        } catch (RuntimeException e) {
            out = jsonObject("message", "Bad request: " + e);
        }
        byte[] bytes = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(out == null ? 404 : out.isJsonArray() ? 200 : 500, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PaymentHostStub stub = new PaymentHostStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Payment-host stand-in on http://127.0.0.1:" + stub.port());
    }
}

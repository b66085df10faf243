/*
 * Part of the AEPS stand-in (see AepsStubServer): the bank list (from data/banks.json), balance
 * inquiry (/AEPS/Transaction), cash withdrawal (/AEPS/AepsTransaction) and device change.
 * Each customer account (Aadhaar + bank) starts at 10000.00; withdrawals draw it down, and one
 * above the balance is refused (402).
 */
package aeps.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class TransactionRoutes {
    static void register(AepsStubServer s) {
        final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
        final Map<String, String> devices = new ConcurrentHashMap<>();
        s.route("/Common/GetBankList", (body, query) -> banks(s).toString());
        s.route("/AEPS/Transaction", (body, query) -> {
            agent(body, "userId", "password");
            String bank = bank(s, body);
            check(body, "aadharNumber", "\\d{12}");
            pid(body, "pidInfo", "skey", "hmac", "ciCode", "dpId", "rdsId");
            String aadhaar = AepsStubServer.field(body, "aadharNumber");
            BigDecimal balance = balances.computeIfAbsent(aadhaar + "@" + bank, k -> new BigDecimal("10000.00"));
            return AepsStubServer.reply("001", "Balance inquiry successful", "bankName", bank,
                    "aadharNumber", "XXXXXXXX" + aadhaar.substring(8), "balance", balance.toPlainString());
        });
        s.route("/AEPS/AepsTransaction", (body, query) -> {
            agent(body, "agentId", "agentPin");
            String bank = bank(s, body);
            check(body, "aadharNumber", "\\d{12}");
            check(body, "amount", "\\d+(\\.\\d{1,2})?");
            pid(body, "deviceSession", "deviceKey", "deviceHash", "deviceLabel", "deviceMake", "deviceId");
            BigDecimal amount = new BigDecimal(AepsStubServer.field(body, "amount"));
            if (amount.compareTo(new BigDecimal(500)) < 0 || amount.compareTo(new BigDecimal(3000)) > 0) {
                throw new AepsStubServer.Refusal(400, "Amount must be 500 to 3000");
            }
            String aadhaar = AepsStubServer.field(body, "aadharNumber");
            String account = aadhaar + "@" + bank;
            BigDecimal balance = balances.computeIfAbsent(account, k -> new BigDecimal("10000.00"));
            if (balance.compareTo(amount) < 0) {
                throw new AepsStubServer.Refusal(402, "Insufficient balance: " + balance.toPlainString());
            }
            balances.put(account, balance.subtract(amount));
            return AepsStubServer.reply("001", "Cash withdrawal successful", "bankName", bank, "amount", amount.toPlainString(),
                    "aadharNumber", "XXXXXXXX" + aadhaar.substring(8), "balance", balance.subtract(amount).toPlainString(),
                    "customerName", AepsStubServer.field(body, "customerName"));
        });
        s.route("/AEPS/ChangeDevice", (body, query) -> {
            String user = agent(body, "userId", "password");
            String serial = AepsStubServer.field(body, "serialNo"), model = AepsStubServer.field(body, "modelNo");
            if (serial == null || model == null) {
                return AepsStubServer.reply("002", "Serial and model number are required");
            }
            String device = model + "/" + serial;
            if (devices.containsValue(device)) {
                return AepsStubServer.reply("002", "Device " + serial + " is already registered");
            }
            devices.put(user, device);
            return AepsStubServer.reply("001", "Device " + serial + " registered for " + user);
        });
    }

    private static JsonArray banks(AepsStubServer s) throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream(s.dataDir() + "/banks.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonArray();
        }
    }

    /** The agent's login fields must be there: returns the first. */
    private static String agent(JsonObject body, String id, String secret) {
        if (AepsStubServer.field(body, id) == null || AepsStubServer.field(body, secret) == null) {
            throw new AepsStubServer.Refusal(401, "Unknown agent");
        }
        return AepsStubServer.field(body, id);
    }

    /** The name of the bank whose IIN the body names. */
    private static String bank(AepsStubServer s, JsonObject body) throws Exception {
        for (JsonElement bank : banks(s)) {
            if (bank.getAsJsonObject().get("iin").getAsString().equals(AepsStubServer.field(body, "bankIin"))) {
                return bank.getAsJsonObject().get("bankName").getAsString();
            }
        }
        throw new AepsStubServer.Refusal(400, "Unknown bank " + AepsStubServer.field(body, "bankIin"));
    }

    private static void check(JsonObject body, String name, String pattern) {
        String value = AepsStubServer.field(body, name);
        if (value == null || !value.matches(pattern)) {
            throw new AepsStubServer.Refusal(400, "Invalid " + name + ": " + value);
        }
    }

    /** The captured PID block's parts must all be there. */
    private static void pid(JsonObject body, String... names) {
        for (String name : names) {
            check(body, name, "(?s).+");
        }
    }
}

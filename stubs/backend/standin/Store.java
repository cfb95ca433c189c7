// Stand-in for the app's server data: the seed data (stubs/backend/seed/*.json) and, in memory,
// what the app writes (accounts, SMS codes, tokens), so that the next read shows it.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {
    public static class User {
        public String userNo, phone, password, token, userName, openId;
    }

    public final List<User> users = new CopyOnWriteArrayList<>();
    /** The last SMS code issued to each phone, keyed by phone + ":" + smsTypeNo. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The courses each phone has bought: set only by buy(), which only tests call; no account owns one at the start. */
    private final Map<String, Map<Integer, LocalDate[]>> purchases = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Store() {
        seed("accounts").getAsJsonArray("users").forEach(u -> {
            JsonObject o = u.getAsJsonObject();
            addUser(o.get("phone").getAsString(), o.get("password").getAsString()).userName = o.get("userName").getAsString();
        });
    }

    /** The seed file stubs/backend/seed/NAME.json, read from the project root. */
    public static JsonObject seed(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed/" + name + ".json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in: cannot read stubs/backend/seed/" + name + ".json (run from the project root)", e);
        }
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.userNo = phone; // the app takes the login id it cached as the user's number
        u.phone = phone;
        u.password = password;
        u.userName = phone;
        users.add(u);
        return u;
    }

    public User byToken(String token) {
        if (token == null) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    /** A user by phone or by user number (the login form takes either). */
    public User byId(String id) {
        for (User u : users) if (u.phone.equals(id) || u.userNo.equals(id)) return u;
        return null;
    }

    /**
     * Records that the account bought the book today, for a year: the course lists' buyFlag and dates
     * and the clock-in check read it. A test's own call; no route, setting or start command sets a purchase.
     */
    public void buy(String phone, int bookNo) {
        LocalDate today = LocalDate.now();
        purchases.computeIfAbsent(phone, k -> new ConcurrentHashMap<>()).put(bookNo, new LocalDate[] {today, today.plusYears(1)});
    }

    /** The start and end dates of the account's purchase of the book, or null when it has not bought it. */
    public LocalDate[] purchase(String phone, int bookNo) {
        Map<Integer, LocalDate[]> mine = purchases.get(phone);
        return mine == null ? null : mine.get(bookNo);
    }

    public String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    public String issueSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + ":" + type, code);
        // The code is only printed to standard output and returned; no SMS is sent.
        System.out.println("stand-in: SMS code " + code + " for " + phone + " (type " + type + ")");
        return code;
    }

    /** True once for the code last issued to the phone for this type; a used code is spent. */
    public boolean checkSms(String phone, String type, String code) {
        return code != null && smsCodes.remove(phone + ":" + type, code);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Gives the app a process-wide typed key/value cache backed by SharedPreferences. Every public
 * method is synchronized and goes through prefs(), which needs EasyHttp.init to have run first,
 * since a null context fails at getSharedPreferences. get reads memory first and decodes the
 * stored Base64 only on a miss. set updates memory at once and writes the preferences
 * asynchronously with apply.
 */
package core.library.com.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import core.library.com.http.EasyHttp;

/**
 * Key/value store that survives restarts: each value (String, Integer or any Serializable object)
 * is kept in the application's SharedPreferences "Cacher" as Base64 of its Java serialization, and
 * in memory once read or written. Setting null removes the key.
 */
public class Cacher {
    private static final String PREFS_NAME = "Cacher";
    private static final HashMap<String, Object> memory = new HashMap<>();
    /** The application whose preferences the memory copy mirrors (one per process). */
    private static Context owner;

    private static SharedPreferences prefs() {
        Context context = EasyHttp.getContext();
        // A different application context than last time means the memory copy belongs to other
        // preferences, so it is dropped before use.
        if (context != owner) {
            memory.clear();
            owner = context;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, T def) {
        SharedPreferences prefs = prefs();
        Object value = memory.get(key);
        if (value == null) {
            String stored = prefs.getString(key, null);
            if (stored != null) {
                value = decode(stored);
                // Undecodable data is not cached, so each later get retries the decode and returns
                // def.
                if (value != null) memory.put(key, value);
            }
        }
        // The cast is unchecked: reading a stored String into an Integer variable throws
        // ClassCastException at the caller, not here.
        return value == null ? def : (T) value;
    }

    public static synchronized void set(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (value == null) {
            memory.remove(key);
            prefs.edit().remove(key).apply();
            return;
        }
        // Memory keeps the caller's own object, so changing that object afterwards changes what
        // later gets return in this process.
        memory.put(key, value);
        String encoded = encode(value);
        // A value that is not Serializable, or that fails to serialize, lives only in memory and
        // is gone after a restart.
        if (encoded != null) {
            prefs.edit().putString(key, encoded).apply();
        }
    }

    public static synchronized void clear() {
        memory.clear();
        prefs().edit().clear().apply();
    }

    private static String encode(Object value) {
        if (!(value instanceof Serializable)) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the Base64 on one line, without line breaks.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object decode(String stored) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

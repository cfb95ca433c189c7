/*
 * Static parser for one recognition result string; it keeps only the recognised text and ignores
 * every other field.
 */
package elvivan.ai.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the text out of an iFlytek dictation (IAT) result.
 */
public class JsonParser {

    /**
     * Joins the first candidate word ("w" of cw[0]) of every entry of "ws", e.g.
     * {"ws":[{"cw":[{"w":"Hello"}]},{"cw":[{"w":" world"}]}]} gives "Hello world".
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}

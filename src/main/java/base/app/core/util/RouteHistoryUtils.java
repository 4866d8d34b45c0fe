/*
 * Reads the stored route list into beans and deletes one entry by position, writing the whole
 * array back on each removal.
 */
package base.app.core.util;

import com.alvedor.a213.entity.RouteHistoryBean;
import com.alvedor.a213.net.util.SharePreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The route history kept on the device: preference ROUTE_HISTORY holds a JSON array, one object a
 * route with the end point's nameEnd, addressEnd, latEnd and lngEnd.
 */
public class RouteHistoryUtils {
    private static final String KEY = "ROUTE_HISTORY";

    /**
     * Each bean records its array position, so a bean given to removeRouteHistory must come from a
     * read of the current stored array.
     */
    public static List<RouteHistoryBean> getRouteHistory() {
        JSONArray array = read();
        List<RouteHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new RouteHistoryBean(i, array.optJSONObject(i)));
        }
        return list;
    }

    public static void removeRouteHistory(RouteHistoryBean route) {
        JSONArray array = read();
        // Removing shifts later entries down by one, so beans read before this call no longer
        // match their index.
        array.remove(route.index);
        SharePreferenceUtils.put(KEY, array.toString());
    }

    private static JSONArray read() {
        try {
            // A missing key reads as the text "[]" and gives an empty list; unparsable text also
            // gives an empty array.
            return new JSONArray((String) SharePreferenceUtils.get(KEY, "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }
}

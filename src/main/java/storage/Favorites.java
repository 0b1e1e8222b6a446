/*
 * loadFavorites splits the saved string on commas and skips empty pieces. "3,7," gives [3, 7], and
 * a missing key gives "", which gives an empty list. A non-numeric piece throws
 * NumberFormatException.
 */
package storage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The favourite mod ids, saved under "mods" in the activity's preferences as "3,7,". */
public final class Favorites {

    public static List<Integer> loadFavorites(Activity activity) {
        List<Integer> ids = new ArrayList<>();
        for (String id : activity.getPreferences(Activity.MODE_PRIVATE).getString("mods", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }
}

/*
 * Converts dp to rounded pixels using the system resources' density; for example, 16 dp at density
 * 2.75 gives 44 px.
 */
package base.mobile.android.display.util;

import android.content.res.Resources;

public class DensityUtils {
    // Pixels for dp at the display's density
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

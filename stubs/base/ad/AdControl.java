// Stand-in for the ad service, which is not rebuilt: shows a plain placeholder and fetches nothing.
package base.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdControl {
    public void showAd(ViewGroup container, Activity activity) {
        container.removeAllViews();
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        placeholder.setTextColor(Color.DKGRAY);
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, 120);
    }
}

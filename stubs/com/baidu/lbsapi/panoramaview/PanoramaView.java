// Stand-in for Baidu's panorama renderer (com.baidu.lbsapi), which is not rebuilt: a plain placeholder.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PanoramaView extends TextView {
    public PanoramaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("全景");
    }
}

// Stand-in for Baidu's panorama SDK (com.baidu.lbsapi), which no registry serves.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;

    public interface InitListener {
        void onInit(boolean keyAccepted);
    }

    public BMapManager(Context context) {
        this.context = context;
    }

    /**
     * True once set up. The key check stands for Baidu's licence server, so it always answers refused.
     */
    public boolean init(InitListener listener) {
        if (listener != null) {
            listener.onInit(false);
        }
        return context != null;
    }
}

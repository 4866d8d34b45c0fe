/*
 * Answers account and pay questions from single preference values, read fresh on every call;
 * nothing here writes them.
 */
package com.alvedor.a213.net;

import com.alvedor.a213.entity.LoginDataBean;
import com.alvedor.a213.net.constants.FeatureEnum;
import com.alvedor.a213.net.util.SharePreferenceUtils;

import java.util.Arrays;

/**
 * What the app has stored of the user's account and pay settings. Nothing stored answers as for a
 * signed-out, unpaid user.
 */
public class CacheUtils {
    public static LoginDataBean getLoginData() {
        return new LoginDataBean((String) SharePreferenceUtils.get("USER_ID", ""));
    }

    /**
     * True only when the stored account lists the feature (FEATURES: names joined by commas).
     */
    public static boolean canUse(FeatureEnum feature) {
        // Needs an exact, case-sensitive match of a whole name: FEATURES "MAP_VR,OTHER" allows
        // MAP_VR, but "MAP_VR " with a trailing space does not.
        return Arrays.asList(((String) SharePreferenceUtils.get("FEATURES", "")).split(",")).contains(feature.name());
    }

    public static boolean isNeedPay() {
        return (boolean) SharePreferenceUtils.get("NEED_PAY", true);
    }

    /**
     * Free opens allowed.
     */
    public static int getNumbers() {
        // Reads as 0 when nothing is stored.
        return (int) SharePreferenceUtils.get("FREE_NUMBERS", 0);
    }
}

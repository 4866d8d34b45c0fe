/*
 * Reads both flags fresh from preferences on every call; this class never writes them.
 */
package base.sdk.core.config;

import com.alvedor.a213.net.util.SharePreferenceUtils;

/**
 * The app's stored pay settings; nothing stored answers as for a charged app with no free first use.
 */
public class AppConfig {
    public static boolean isChargeEnabled() {
        return (boolean) SharePreferenceUtils.get("CHARGE_ENABLED", true);
    }

    public static boolean isFirstUseFree() {
        return (boolean) SharePreferenceUtils.get("FIRST_USE_FREE", false);
    }
}

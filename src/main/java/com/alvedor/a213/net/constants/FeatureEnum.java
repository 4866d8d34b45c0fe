/*
 * Feature names that CacheUtils.canUse matches against the stored FEATURES list.
 */
package com.alvedor.a213.net.constants;

public enum FeatureEnum {
    MAP_VR
}

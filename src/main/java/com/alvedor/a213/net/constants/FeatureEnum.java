package com.alvedor.a213.net.constants;

/**
 * Paid features that an account may list.
 */
public enum FeatureEnum {
    MAP_VR
}

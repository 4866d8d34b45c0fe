/*
 * Immutable holder of one user id, built by CacheUtils.getLoginData from the stored preference.
 */
package com.alvedor.a213.entity;

/**
 * The signed-in account; the user id is "" when signed out.
 */
public class LoginDataBean {
    private final String userId;

    public LoginDataBean(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

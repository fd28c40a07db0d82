package com.social.connect.core.login;

/**
 * Stand-in for the social sign-in library's callback (the sign-in service is not rebuilt).
 */
public interface LoginListener {
    void onLoginSuccess(Session session);

    void onLoginFailed();
}

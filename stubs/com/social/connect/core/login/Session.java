package com.social.connect.core.login;

/**
 * Stand-in for the social sign-in library's session (the sign-in service is not rebuilt): a local
 * session for the app id that signed in.
 */
public class Session {
    final String appId;

    Session(String appId) {
        this.appId = appId;
    }
}

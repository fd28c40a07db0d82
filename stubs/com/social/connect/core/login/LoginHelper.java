package com.social.connect.core.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Stand-in for the social sign-in library's helper (the sign-in service is not rebuilt): login and
 * resume hand the activity, which must be the LoginListener, a local Session at once.
 */
public class LoginHelper {
    private static boolean loggedIn;
    private final Activity activity;
    private final String appId;

    public LoginHelper(Activity activity, int layoutId, String appId, String[] permissions) {
        this.activity = activity;
        this.appId = appId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void login() {
        loggedIn = true;
        resumeSession();
    }

    public void resumeSession() {
        ((LoginListener) activity).onLoginSuccess(new Session(appId));
    }

    public void handleActivityResult(Intent data) {
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

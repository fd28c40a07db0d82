/*
 * Posts the main screen's share text to a social network through an external login library.
 * onCreate starts the login immediately and resumes an existing session when the helper reports
 * the user as logged in. Activity results are forwarded to the helper, and onLoginSuccess and
 * onLoginFailed are the LoginListener callbacks that the library invokes. Every outcome finishes
 * the activity, and only a successful post shows a toast.
 */
package com.selvelin.zoe_bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.social.connect.core.errors.ShareException;
import com.social.connect.core.graph.WallPoster;
import com.social.connect.core.login.LoginHelper;
import com.social.connect.core.login.LoginListener;
import com.social.connect.core.login.Session;

import om.ministries.zoe_bible.R;

public class FBshare extends Activity implements LoginListener {

    private static String appId = "YOUR_FACEBOOK_APP_ID";

    private LoginHelper facebookHelper;

    @Override
    public void onLoginSuccess(Session session) {

        WallPoster poster = new WallPoster(session);

        // A failure while connecting or posting is only printed, and the screen closes with no
        // message to the user.
        try {
            poster.connect();

            poster.postMessage(AmharicBible.getInstance().getShareText());

            Toast.makeText(this, "Shared Successfully", Toast.LENGTH_LONG)
                    .show();
            finish();

        } catch (ShareException e) {
            e.printStackTrace();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override
    public void onLoginFailed() {
        facebookHelper.showMessage("Login failed!\n Check your internet connection and try again");
        finish();
    }

    public void loginToFacebook() {

        // Requests a single publish permission, used for posting to the user's wall.
        String[] permission = { "publish_stream" };

        // The layout id and appId are passed to the helper. onActivityResult and onLoginFailed
        // both use this field, so they depend on it having been set here first.
        facebookHelper = new LoginHelper(this, R.layout.fbshare, appId, permission);

        if (facebookHelper.isLoggedIn())
            facebookHelper.resumeSession(); // go directly to action - user previously
            // logged in
        else
            facebookHelper.login(); // checks if the User is logged in, if not
            // show the Facebook dialog
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // the following code will go to this class's onLoginSuccess method if
        // login and all else succeed.
        facebookHelper.handleActivityResult(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fbshare);

        this.loginToFacebook();
    }
}

package com.social.connect.core.graph;

import android.util.Log;

import com.social.connect.core.errors.ShareException;
import com.social.connect.core.login.Session;

/**
 * Stand-in for the social library's wall poster (the sign-in service is not rebuilt): a post is
 * written to the log under the tag WallPoster, where a run can read it.
 */
public class WallPoster {
    private boolean connected;

    public WallPoster(Session session) {
    }

    public void connect() {
        connected = true;
    }

    public void postMessage(String message) throws ShareException {
        if (!connected) {
            throw new ShareException("not connected");
        }
        Log.i("WallPoster", message);
    }
}

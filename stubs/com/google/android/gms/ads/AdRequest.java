package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (the ad service is not rebuilt); it carries nothing.
 */
public class AdRequest {
    /** No ad server can be reached here, so every request ends with this code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.social.connect.core.errors;

/**
 * Stand-in for the social sign-in library's error (the sign-in service is not rebuilt).
 */
public class ShareException extends Exception {
    public ShareException(String message) {
        super(message);
    }
}

/*
 * Stand-in for Cloudinary's ErrorInfo (com.cloudinary:cloudinary-android): why an upload failed.
 */
package com.cloudinary.android.callback;

public class ErrorInfo {
    public static final int NETWORK_ERROR = 4;
    public static final int REQUEST_FAILED = 6;

    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}

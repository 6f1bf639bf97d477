// Stand-in for Google UMP (com.google.android.ump.FormError). The stand-in never fails, so nothing
// here builds one; the app only receives it in its callbacks.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Checked exception whose only payload is an integer error code.
 */
package app.timeline.errors;

public final class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }
}

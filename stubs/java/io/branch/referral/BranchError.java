/* Stand-in for the Branch SDK's BranchError (see Branch.java). */
package io.branch.referral;

public final class BranchError {
    public static final int ERR_NO_SESSION = -101;
    private final String message;
    private final int code;

    public BranchError(String message, int code) {
        // Branch's own BranchError appends a description of the code.
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }
}

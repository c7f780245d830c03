/*
 * Collects the fields of a TokenResult and builds it only once the required ones are set.
 * registrationStatus counts as unset while it is 0, and the two time values count as set only
 * through their setFlags bits; the string fields are not checked.
 */
package app.token;

import app.text.StringRepeater;

public final class TokenResultBuilder {
    public String id;
    public String authToken;
    public String refreshToken;
    public String errorMessage;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    /** Bit 0 marks expiresInSecs as set, bit 1 marks tokenCreationEpochInSecs as set. */
    public byte setFlags;
    /**
     * 0 means not set, and build rejects it.
     */
    public int registrationStatus;

    public TokenResultBuilder() {
    }

    public final TokenResult build() {
        // setFlags == 3 means both bits are set. Otherwise build fails and names each missing
        // property; for example, setFlags 1 with status 2 names only tokenCreationEpochInSecs.
        if (this.setFlags == 3 && this.registrationStatus != 0) {
            return new TokenResult(this.id, this.registrationStatus, this.authToken, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.errorMessage);
        }
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.setFlags & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.setFlags & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        throw new IllegalStateException(StringRepeater.concat("Missing required properties:", sb));
    }
}

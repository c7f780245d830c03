/*
 * Exposes public key data as a java.security.PublicKey whose encoding format is reported as X.509.
 */
package crypto.keys;

import com.bumptech.glide.e_2;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import keyparams.PublicKeyData;

import app.crashreport.HeaderValidator;

public final class EncodedPublicKey implements PublicKey {
    /**
     * transient makes default Java serialization skip it.
     */
    public transient PublicKeyData keyData;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EncodedPublicKey) {
            EncodedPublicKey encodedPublicKey = (EncodedPublicKey) o;
            PublicKeyData publicKeyData = this.keyData;
            // Equality needs the same algorithm id and equal encoded bytes.
            if (publicKeyData.algorithmId == encodedPublicKey.keyData.algorithmId) {
                return Arrays.equals(HeaderValidator.cloneArray(publicKeyData.encoded), HeaderValidator.cloneArray(encodedPublicKey.keyData.encoded));
            }
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return android.support.v4.media.session.a_2.l(this.keyData.algorithmId);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The key data is encoded through e_2.n, and an IOException gives null instead of an
            // exception.
            return e_2.n(this.keyData).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // This uses the same inputs as equals. For a byte hash of 5 and algorithm id 2 the result
        // is 5 * 37 + 2 = 187.
        return HeaderValidator.arrayHash(HeaderValidator.cloneArray(this.keyData.encoded)) * 37 + this.keyData.algorithmId;
    }
}

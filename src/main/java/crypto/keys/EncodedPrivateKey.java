/*
 * Wraps private key data and its parameters as a java.security.PrivateKey, so the standard key API
 * can compare, hash and export it as PKCS#8.
 */
package crypto.keys;

import asn1.KeyParameters;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import keyparams.PrivateKeyData;

import app.crashreport.HeaderValidator;

public final class EncodedPrivateKey implements PrivateKey {
    /**
     * transient keeps both fields out of default Java serialization.
     */
    public transient PrivateKeyData keyData;
    public transient KeyParameters parameters;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EncodedPrivateKey) {
            EncodedPrivateKey encodedPrivateKey = (EncodedPrivateKey) o;
            PrivateKeyData privateKeyData = this.keyData;
            // Keys match only with the same algorithm id and equal encoded bytes, and the
            // parameters take no part in equality.
            if (privateKeyData.algorithmId == encodedPrivateKey.keyData.algorithmId) {
                return Arrays.equals(HeaderValidator.cloneArray(privateKeyData.encoded), HeaderValidator.cloneArray(encodedPrivateKey.keyData.encoded));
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
            // This builds the structure from the key data and parameters and returns its bytes,
            // and an IOException yields null instead of propagating.
            return d_2.m(this.keyData, this.parameters).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // This combines the two values equals compares. For example, a byte hash of 10 and
        // algorithm id 3 give 10 * 37 + 3 = 373, with int overflow wrapping.
        return HeaderValidator.arrayHash(HeaderValidator.cloneArray(this.keyData.encoded)) * 37 + this.keyData.algorithmId;
    }
}

/*
 * Holds a SPHINCS-256 private key as three public transient parts and implements the key contract
 * over them. Equality and hashing combine the keyParams field with the key bytes from
 * privateKeyInfo. getEncoded builds a PKCS#8 structure from privateKeyInfo and treeParams. No
 * constructor sets the fields, so they must be assigned before any method runs, or the method
 * fails with a NullPointerException.
 */
package app.crypto.keys;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import sd.p_2;

import asn1.TreeParameters;

import sphincs.PrivateKeyParams;
import params.KeyEncodingData;

import app.crashreport.HeaderValidator;

public final class SphincsPrivateKey implements PrivateKey, Key {
    public transient p_2 keyParams;
    public transient PrivateKeyParams privateKeyInfo;
    public transient TreeParameters treeParams;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SphincsPrivateKey) {
            SphincsPrivateKey sphincsPrivateKey = (SphincsPrivateKey) obj;
            // Both the keyParams check and a byte-for-byte match of the key data must pass; an
            // object that is not a SphincsPrivateKey is never equal.
            if (this.keyParams.l(sphincsPrivateKey.keyParams) && Arrays.equals(HeaderValidator.copyOf(this.privateKeyInfo.keyData), HeaderValidator.copyOf(sphincsPrivateKey.privateKeyInfo.keyData))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            KeyEncodingData encodingData = this.privateKeyInfo;
            String name = encodingData.name;
            return d_2.m(encodingData, this.treeParams).getEncoded();
        } catch (IOException exception) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.keyParams.e.hashCode();
        // Computes keyDataHash * 37 + paramsHash; for example, hashes 2 and 5 give 2 * 37 + 5 =
        // 79.
        return HeaderValidator.hashOf(HeaderValidator.copyOf(this.privateKeyInfo.keyData)) * 37 + hashCode;
    }
}

/*
 * Holds a SPHINCS-256 public key as two public transient parts and implements the key contract
 * over them. Equality and hashing combine keyParams with the key bytes from publicKeyInfo.
 * getEncoded builds an X.509 structure from publicKeyInfo alone. No constructor sets the fields,
 * so they must be assigned before use.
 */
package app.crypto.keys;

import com.bumptech.glide.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import sd.p_2;

import sphincs.PublicKeyParams;
import params.KeyEncodingData;

import app.crashreport.HeaderValidator;

public final class SphincsPublicKey implements PublicKey, Key {
    public transient p_2 keyParams;
    public transient PublicKeyParams publicKeyInfo;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SphincsPublicKey) {
            SphincsPublicKey sphincsPublicKey = (SphincsPublicKey) obj;
            // Both the keyParams check and an exact match of the key bytes must pass; other types
            // are never equal.
            if (this.keyParams.l(sphincsPublicKey.keyParams) && Arrays.equals(HeaderValidator.copyOf(this.publicKeyInfo.keyData), HeaderValidator.copyOf(sphincsPublicKey.publicKeyInfo.keyData))) {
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
            KeyEncodingData publicKeyParams = this.publicKeyInfo;
            String name = publicKeyParams.name;
            return e_2.n(publicKeyParams).getEncoded();
        } catch (IOException exception) {
            // An IOException during encoding yields null, so callers must check the result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.keyParams.e.hashCode();
        // Computes keyDataHash * 37 + paramsHash; for example, hashes 3 and 4 give 115.
        return HeaderValidator.hashOf(HeaderValidator.copyOf(this.publicKeyInfo.keyData)) * 37 + hashCode;
    }
}

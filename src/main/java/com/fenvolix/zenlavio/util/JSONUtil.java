/*
 * Hex-decodes the iv, tag and ciphertext of an encrypted deep link payload and decrypts them with
 * AESUtil, using the user id as the password. Gson maps the resulting JSON to DeepLinkMetadata.
 * Returns null when a field is missing or decryption fails.
 */
package com.fenvolix.zenlavio.util;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import org.bouncycastle.util.encoders.Hex;

public final class JSONUtil {
    private final Gson gson;

    public JSONUtil(Gson gson) {
        this.gson = gson;
    }

    public DeepLinkMetadata decryptDeepLinkData(
            String userId, JSONObject jsonObject, AESUtil aesUtil) throws JSONException {
        if (jsonObject.has("iv") && jsonObject.has("tag") && jsonObject.has("encrypted")) {
            // The iv is passed in AESUtil's salt position, so it serves as both the PBKDF2 salt
            // and the GCM nonce.
            byte[] iv = Hex.decode(jsonObject.getString("iv"));
            byte[] tag = Hex.decode(jsonObject.getString("tag"));
            byte[] encrypted = Hex.decode(jsonObject.getString("encrypted"));
            // if unable to parse the iterations, use default
            int iterations;
            try {
                // Going through toString accepts "rounds" as either the number 120000 or the
                // string "120000"; a missing key or a non-integer falls back to 100000.
                iterations = Integer.parseInt(jsonObject.get("rounds").toString());
            } catch (Exception e) {
                iterations = 100000;
            }

            // Decrypt the deep link data
            String json = aesUtil.decryptMessage(userId, encrypted, iv, tag, iterations);
            if (json != null) {
                return this.gson.fromJson(json, DeepLinkMetadata.class);
            }
        }

        return null;
    }
}

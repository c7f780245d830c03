package com.fenvolix.zenlavio.util;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;

import df.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import y8.l_2;

public final class JSONUtil {
    private final l_2 gson;

    public JSONUtil(l_2 gson) {
        this.gson = gson;
    }

    /**
     * Returns null when iv, tag or encrypted is missing or decryption fails. The iv is passed as
     * the salt, so the same bytes serve as both KDF salt and GCM IV.
     */
    public DeepLinkMetadata decryptDeepLinkData(
            String userId, JSONObject jsonObject, AESUtil aesUtil) throws JSONException {
        if (jsonObject.has("iv") && jsonObject.has("tag") && jsonObject.has("encrypted")) {
            byte[] iv = b_2.a(jsonObject.getString("iv"));
            byte[] tag = b_2.a(jsonObject.getString("tag"));
            byte[] encrypted = b_2.a(jsonObject.getString("encrypted"));
            // if unable to parse the iterations, use default
            int iterations;
            try {
                // A missing or non-numeric rounds value falls back to 100000 iterations.
                iterations = Integer.parseInt(jsonObject.get("rounds").toString());
            } catch (Exception e) {
                iterations = 100000;
            }

            // Decrypt the deep link data
            String json = aesUtil.decryptMessage(userId, encrypted, iv, tag, iterations);
            if (json != null) {
                return (DeepLinkMetadata) this.gson.b(DeepLinkMetadata.class, json);
            }
        }

        return null;
    }
}

package com.fenvolix.zenlavio.util.extensions;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.util.AESUtil;

import java.security.NoSuchAlgorithmException;

import jc.b_2;

import m6.k_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON object into DeepLinkMetadata by utilizing AESUtil to help decrypt.
 */
public final class JSONUtilKt {

    public static final DeepLinkMetadata decryptDeepLinkData(JSONObject $this$decryptDeepLinkData, String userId) throws JSONException, NoSuchAlgorithmException {
        /*
             Extension to decrypt the JSON object from the deep link
             The JSON object should include iv, tag, and encrypted
             decryptDeepLinkData then returns a DeepLinkMetadata model from the decrypted JSON string
         */
        if ($this$decryptDeepLinkData.has("iv") && $this$decryptDeepLinkData.has("tag") && $this$decryptDeepLinkData.has("encrypted")) {
            byte[] ivDecoded = b_2.a($this$decryptDeepLinkData.getString("iv"));
            byte[] tagDecoded = b_2.a($this$decryptDeepLinkData.getString("tag"));
            byte[] dataDecoded = b_2.a($this$decryptDeepLinkData.getString("encrypted"));
            int rounds;
            try {
                rounds = Integer.parseInt($this$decryptDeepLinkData.get("rounds").toString());
            } catch (Exception e) {
                // default when rounds is missing or not a number
                rounds = 100000;
            }
            AESUtil aesUtil = new AESUtil("PBKDF2WithHmacSHA512", "AES/GCM/NoPadding");
            String result = aesUtil.decryptMessage(userId, dataDecoded, ivDecoded, tagDecoded, rounds);
            if (result != null) {
                return (DeepLinkMetadata) new k_2().a().b(DeepLinkMetadata.class, result);
            }
        }
        return null;
    }
}

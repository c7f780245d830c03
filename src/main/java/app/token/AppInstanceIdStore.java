/*
 * Opens a private shared preferences file and works out a sender id from the options of the object
 * passed in. It also derives a short id from a public key stored in that file. The sender id is
 * options.e when that is non-null; otherwise it comes from options.b as parsed below, and it may
 * end up null. getIdFromPublicKey reads the Base64 key under the preferences lock, rebuilds it as
 * an RSA public key, hashes its encoding with SHA1 and encodes part of the digest.
 */
package app.token;

import android.content.SharedPreferences;
import android.util.Base64;

import g7.g_2;
import g7.i;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class AppInstanceIdStore {
    public final SharedPreferences preferences;
    public final String senderId;
    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};

    public AppInstanceIdStore(g_2 app) {
        app.a();
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        this.preferences = app.a.getSharedPreferences("com.google.android.gms.appid", 0);
        app.a();
        i options = app.c;
        String id = options.e;
        if (id == null) {
            app.a();
            id = options.b;
            // Application ids of the form "1:<number>:..." carry the sender id in their second part.
            if (id.startsWith("1:") || id.startsWith("2:")) {
                // Exactly four parts are required: "1:123:android:abc" gives "123", while three or
                // five parts, or an empty second part, give null. Ids without the "1:" or "2:"
                // prefix are kept whole.
                String[] split = id.split(":");
                if (split.length == 4) {
                    id = split[1];
                    if (id.isEmpty()) {
                        id = null;
                    }
                } else {
                    id = null;
                }
            }
        }
        this.senderId = id;
    }

    /** Derives an id from the SHA1 digest of the stored public key, or null if none is stored. */
    public final String getIdFromPublicKey() {
        String str;
        // Locks the preferences object, so this read is serialised with other code synchronising
        // on it.
        synchronized (this.preferences) {
            Key key = null;
            String string = this.preferences.getString("|S||P|", null);
            if (string != null) {
                try {
                    // Flag 8 is URL_SAFE, so the stored key is decoded with the URL-safe alphabet.
                    byte[] decode = Base64.decode(string, 8);
                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
                } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                    e.toString();
                }
                if (key == null) {
                    return null;
                }
                byte[] encoded = key.getEncoded();
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    byte[] digest = instance.digest(encoded);
                    // Keeps the low four bits of the first byte and adds 112, forcing it into
                    // 112..127; the +256 and %256 leave that range unchanged. For example, 0xAB
                    // becomes 11 + 112 = 123.
                    digest[0] = (byte) ((((byte) ((digest[0] & 15) + 112)) + 256) % 256);
                    // Only the first 8 of the 20 digest bytes are encoded. Flags 11 combine
                    // URL_SAFE, NO_WRAP and NO_PADDING, which gives an 11-character string.
                    str = Base64.encodeToString(digest, 0, 8, 11);
                } catch (NoSuchAlgorithmException e2) {
                    // Without SHA1 support the result is null rather than an exception.
                    str = null;
                }
                return str;
            }
            return null;
        }
    }
}

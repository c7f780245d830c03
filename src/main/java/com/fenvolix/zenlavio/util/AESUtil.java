/*
 * Decrypts AES-GCM messages whose key is derived from a user id with PBKDF2. The constructor looks
 * up a SecretKeyFactory for the configured algorithm once. If the platform lacks it, the
 * constructor installs the BouncyCastle provider and retries. If that still fails the factory
 * stays null, and decryptMessage derives the key itself with BouncyCastle's PKCS5S2 generator over
 * SHA-512. decryptMessage does not pass on any Exception: it reports the failure to the default
 * analytics tracker as an application error event and returns null.
 */
package com.fenvolix.zenlavio.util;

import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import com.fenvolix.zenlavio.util.extensions.ThrowableExtensionsKt;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/** Class used to encode and decrypt messages. */
public final class AESUtil {

    private static final String TAG = AESUtil.class.getSimpleName();
    public static final String AES_GCM_NO_PADDING = "AES/GCM/NoPadding";
    public static final String Algorithm_PBKDF2WithHmacSHA512 = "PBKDF2WithHmacSHA512";
    public static final Companion Companion = new Companion();
    /**
     * The algorithm names the SecretKeyFactory, such as the PBKDF2WithHmacSHA512 constant, and the
     * transformation names the Cipher, such as the AES/GCM/NoPadding constant.
     */
    private final String algorithm;
    private final String transformation;
    /**
     * Null when neither the platform nor the added provider supplies the algorithm; decryptMessage
     * checks this to pick its key derivation path.
     */
    private final SecretKeyFactory secretKeyFactory;

    public AESUtil(String algorithm, String transformation) {
        this.algorithm = algorithm;
        this.transformation = transformation;
        SecretKeyFactory keyFactory;
        try {
            keyFactory = getFactory();
        } catch (NoSuchAlgorithmException e) {
            // Fall back to the bundled security provider and try again
            e.getMessage();
            Provider fipsProvider = new BouncyCastleProvider();
            // Removing any provider with the same name first lets the fresh instance register;
            // addProvider returns -1 when a provider of that name is already installed.
            Security.removeProvider(fipsProvider.getName());
            if (Security.addProvider(fipsProvider) == -1) {
                // Provider was already installed
                fipsProvider.toString();
            }
            // The retry happens after the provider is registered; if it fails too, the factory
            // stays null instead of failing construction.
            try {
                keyFactory = getFactory();
            } catch (Exception e1) {
                keyFactory = null;
            }
        } catch (Exception e) {
            // Exceptions other than NoSuchAlgorithmException skip the provider retry and also
            // leave the factory null.
            keyFactory = null;
        }
        secretKeyFactory = keyFactory;
    }

    private SecretKeyFactory getFactory() throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(algorithm);
    }

    /**
     * Using AES encryption, given a specific userId as a password, the salt, and tag, this will
     * decrypt a message.
     *
     * @param userId User UID used as password
     * @param message value to decrypt
     * @param salt plain text salt
     * @param tag AES GCM tag
     * @param completionsPerDerivedKey Number of iterations to use to create the derived key
     * @return Decrypted value or null
     */
    public String decryptMessage(
            String userId,
            byte[] message,
            byte[] salt,
            byte[] tag,
            int completionsPerDerivedKey) {
        try {
            // A 16-byte tag gives 128 bits, the largest GCM tag length; Cipher.init rejects
            // unsupported lengths, which ends in the catch below and returns null.
            int tagLengthInBit = 8 * tag.length;
            // Create AES GCM Cipher and GCM Parameters based on tag
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(tagLengthInBit, salt);

            SecretKeySpec key;
            // Both branches build a 256-bit AES key from the same salt and iteration count; this
            // one runs only when the constructor found no factory.
            if (secretKeyFactory == null) {
                // No key factory available, so derive the key with the generator directly
                PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA512Digest());
                // The generator takes bytes, so the user id is UTF-8 encoded here, while the
                // factory path passes it as chars.
                generator.init(userId.getBytes(Charsets.UTF_8), salt, completionsPerDerivedKey);
                // generateDerivedParameters takes the key size in bits, so 256 yields a 32-byte
                // key.
                byte[] encoded = ((KeyParameter) generator.generateDerivedParameters(256)).getKey();
                key = new SecretKeySpec(encoded, "AES");
            } else {
                // Derive a 256-bit key from userId
                PBEKeySpec temporaryKeySpec =
                        new PBEKeySpec(
                                userId.toCharArray(), salt, completionsPerDerivedKey, 256);
                // The last PBEKeySpec argument, 256, is the key length in bits.
                byte[] encodedTemporaryKey =
                        secretKeyFactory.generateSecret(temporaryKeySpec).getEncoded();

                key = new SecretKeySpec(encodedTemporaryKey, "AES");
            }
            // A new Cipher is created on every call, so instances share no cipher state between
            // calls.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);

            // Cipher expects the tags appended to ciphertext, so need to do that first
            byte[] cipherText = Arrays.copyOf(message, message.length + tag.length);
            // Example: a 20-byte message and a 16-byte tag become a 36-byte array, with the
            // message at 0..19 and the tag at 20..35. doFinal checks the tag and throws if the
            // key, salt or data do not match.
            System.arraycopy(tag, 0, cipherText, message.length, tag.length);

            byte[] clearText = cipher.doFinal(cipherText);
            return new String(clearText, Charsets.UTF_8);
        } catch (Exception e) {
            // Builds the error payload. The message, class name, stack trace and exception name
            // are cut with truncateString to 2048, 1024, 8096 and 1024. isFatal is false because
            // the method recovers by returning null.
            String errorMessage = e.getMessage();
            String errorClassName = ThrowableExtensionsKt.getErrorClassName(e);
            Map errorData =
                    MapsKt.mapOf(
                            new Pair[] {
                                new Pair("programmingLanguage", "KOTLIN"),
                                new Pair(
                                        "message",
                                        errorMessage != null
                                                ? StringExtensionsKt.truncateString(
                                                        errorMessage, 2048)
                                                : null),
                                new Pair(
                                        "className",
                                        errorClassName != null
                                                ? StringExtensionsKt.truncateString(
                                                        errorClassName, 1024)
                                                : null),
                                new Pair(
                                        "stackTrace",
                                        StringExtensionsKt.truncateString(
                                                ThrowableExtensionsKt.stackTraceToString(e), 8096)),
                                new Pair(
                                        "lineNumber",
                                        ThrowableExtensionsKt.getStacktraceLineNumber(e)),
                                new Pair(
                                        "exceptionName",
                                        StringExtensionsKt.truncateString(
                                                e.getClass().getName(), 1024)),
                                new Pair("isFatal", Boolean.FALSE)
                            });

            // Report the failure as an application error event
            TrackerController tracker = Snowplow.getDefaultTracker();
            // With no default tracker set up, the event is skipped and null is still returned.
            if (tracker != null) {
                tracker.track(
                        new SelfDescribing(
                                new SelfDescribingJson(
                                        "iglu:com.snowplowanalytics.snowplow/application_error/jsonschema/1-0-0",
                                        errorData)));
            }

            e.getMessage();
            // Null stands for every failure, whether from a null argument, a failed tag check or
            // an unavailable algorithm; callers cannot tell these apart.
            return null;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}

/*
 * Turns an incoming VIEW intent into DeepLinkDetails. extractDeepLinkDetails is the entry point:
 * "/timeline" maps straight to the timeline screen. "/timeline/entry" starts a Branch session and
 * suspends until its callback passes the universal object and link properties to
 * buildBranchDeepLinkDetails. That method reads the deeplink path and copies the custom metadata
 * into JSON. If the stored user has an id, the metadata is decrypted through JSONUtil and AESUtil;
 * otherwise the encrypted fields are stored undecrypted on the details.
 */
package com.fenvolix.zenlavio.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.prefs.UserStorage;

import com.fenvolix.zenlavio.model.DeepLinkDetails;
import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.model.DeepLinkMetadataEncrypted;
import com.fenvolix.zenlavio.model.NoonlightScreen;
import com.fenvolix.zenlavio.ui.MainActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkHandler {

    private final MainActivity activity;
    private final UserStorage userDao;
    private final JSONUtil jsonUtil;
    private final AESUtil aesUtil;

    public DeepLinkHandler(
            MainActivity activity, UserStorage userDao, JSONUtil jsonUtil, AESUtil aesUtil) {
        this.activity = activity;
        this.userDao = userDao;
        this.jsonUtil = jsonUtil;
        this.aesUtil = aesUtil;
    }

    /**
     * Returns null when the link properties, control params, path, universal object or content
     * metadata are missing; past those checks it always returns details.
     */
    public DeepLinkDetails buildBranchDeepLinkDetails(BranchUniversalObject referringParams, LinkProperties firebaseDynamicLinkData) {

        final String DEEP_LINK_PATH = "$deeplink_path";
        if (firebaseDynamicLinkData == null) {
            return null; // nothing to extract
        }

        HashMap<String, String> params = firebaseDynamicLinkData.getControlParams();

        // The containsKey check alone is not enough, because the key may map to null; the null
        // check below handles that case.
        if (params == null || params.isEmpty() || !params.containsKey(DEEP_LINK_PATH)) {
            return null;
        }

        String deepLinkPath = params.get(DEEP_LINK_PATH);
        if (deepLinkPath == null) {
            return null;
        }

        if (referringParams == null) {
            return null;
        }
        ContentMetadata metadata = referringParams.getContentMetadata();
        if (metadata == null) {
            return null;
        }

        // Convert the link metadata into JSON
        HashMap customMetadata = metadata.getCustomMetadata();
        JSONObject jsonObject = new JSONObject();
        try {
            if (customMetadata.size() > 0) {
                for (String key : (Set<String>) customMetadata.keySet()) {
                    // If a put throws JSONException, the remaining keys are not copied, but
                    // details are still built from the JSON copied so far.
                    jsonObject.put(key, customMetadata.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeepLinkDetails deepLinkDetails = new DeepLinkDetails();
        // The destination is set before the metadata, so it stays set even when decryption returns
        // null.
        deepLinkDetails.setDeepLinkDestination(getDeepLinkDestination(deepLinkPath));

        try {
            // decryptDeepLinkData returns null when fields are missing or decryption fails, so the
            // metadata may stay unset even when the user has an id.
            if (userDao.loadUser().getId() != null) {
                DeepLinkMetadata decryptedData =
                        jsonUtil.decryptDeepLinkData(
                                userDao.loadUser().getId(), jsonObject, aesUtil);
                deepLinkDetails.setDeepLinkMetadata(decryptedData);
            } else if (jsonObject.has("iv")
                    && jsonObject.has("tag")
                    && jsonObject.has("encrypted")) {
                // This branch runs only when all three fields exist. The values stay as strings,
                // and optInt falls back to 100000 rounds when "rounds" is absent or cannot be read
                // as an int.
                String iv = jsonObject.getString("iv");
                String tag = jsonObject.getString("tag");
                String encryptedData = jsonObject.getString("encrypted");
                int rounds = jsonObject.optInt("rounds", 100000);

                DeepLinkMetadataEncrypted encryptedMetadata =
                        new DeepLinkMetadataEncrypted(iv, tag, encryptedData, rounds);
                deepLinkDetails.setDeepLinkMetadataEncrypted(encryptedMetadata);
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so it reaches the caller without a throws
            // clause on this method.
            throw sneakyThrow(e);
        }

        return deepLinkDetails;
    }

    private NoonlightScreen getDeepLinkDestination(String deepLinkPath) {
        // Only these two exact paths are matched; any other path, even one with a trailing slash,
        // gives None.
        if (deepLinkPath.equals("view/timeline/entry")) {
            return NoonlightScreen.TimelineEntry;
        } else if (deepLinkPath.equals("view/timeline")) {
            return NoonlightScreen.Timeline;
        } else {
            return NoonlightScreen.None;
        }
    }

    /** Extracts {@link DeepLinkDetails} from the intent given. */
    public Object extractDeepLinkDetails(
            Intent intent, Continuation<? super DeepLinkDetails> $completion)
            {
        // Only ACTION_VIEW intents with a data URI are handled; other intents, a null path or an
        // unknown path give null.
        if (Objects.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getData() != null) {
            Uri data = intent.getData();
            String path = data.getPath();
            if (path != null) {
                switch (path) {
                    case "/timeline/entry":
                        // Resolve the link asynchronously and resume with the result
                        CancellableContinuationImpl cancellable =
                                new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
                        // Follows the suspend-function convention: getResult returns the
                        // suspension marker until the Branch callback fires, so the caller
                        // suspends and later resumes with the built details, possibly null.
                        cancellable.initCancellability();
                        Branch.InitSessionBuilder request =
                                Branch.sessionBuilder(activity);
                        // The callback's error argument is not read; the result depends only on
                        // the object and properties passed.
                        request.withCallback((branchUniversalObject, linkProperties, error) ->
                                cancellable.resumeWith(buildBranchDeepLinkDetails(branchUniversalObject, linkProperties)));
                        // Passing the intent's URI lets the session resolve this particular link.
                        request.withData(data);
                        request.init();
                        Object result = cancellable.getResult();
                        return result;
                    case "/timeline":
                        // The plain timeline link needs no Branch lookup and carries no metadata.
                        DeepLinkDetails deepLinkDetails = new DeepLinkDetails();
                        deepLinkDetails.setDeepLinkDestination(NoonlightScreen.Timeline);
                        return deepLinkDetails;
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the checked exception is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", although this
        // method never returns.
        throw (T) thrown;
    }
}

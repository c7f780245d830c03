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

import f4.j_2;

import gb.a_2;

import i1.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import jb.b_2;

import lc.h_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qb.c_2;

import s4.l_2;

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
     * Returns null unless the link data carries a $deeplink_path and the referring params carry
     * metadata. Whether the user has an id decides if metadata is decrypted now or kept encrypted.
     */
    public DeepLinkDetails buildBranchDeepLinkDetails(a_2 referringParams, b_2 firebaseDynamicLinkData) {

        final String DEEP_LINK_PATH = "$deeplink_path";
        if (firebaseDynamicLinkData == null) {
            return null; // nothing to extract
        }

        HashMap<String, String> params = firebaseDynamicLinkData.j;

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
        jb.a_2 metadata = referringParams.j;
        if (metadata == null) {
            return null;
        }

        // Convert the link metadata into JSON
        ArrayList imageCaptions = metadata.z;
        HashMap customMetadata = metadata.A;
        // Zero enum codes, null numbers and empty strings are left out, so the JSON holds only
        // fields that were set.
        JSONObject jsonObject = new JSONObject();
        try {
            int contentSchema = metadata.e;
            if (contentSchema != 0) {
                jsonObject.put("$content_schema", j_2.u(contentSchema));
            }
            Double quantity = metadata.f;
            if (quantity != null) {
                jsonObject.put("$quantity", quantity);
            }
            Double price = metadata.g;
            if (price != null) {
                jsonObject.put("$price", price);
            }
            int currency = metadata.h;
            if (currency != 0) {
                jsonObject.put("$currency", j_2.g(currency));
            }
            if (!TextUtils.isEmpty(metadata.i)) {
                jsonObject.put("$sku", metadata.i);
            }
            if (!TextUtils.isEmpty(metadata.j)) {
                jsonObject.put("$product_name", metadata.j);
            }
            if (!TextUtils.isEmpty(metadata.k)) {
                jsonObject.put("$product_brand", metadata.k);
            }
            int productCategory = metadata.l;
            if (productCategory != 0) {
                jsonObject.put("$product_category", j_2.i(productCategory));
            }
            int condition = metadata.m;
            if (condition != 0) {
                jsonObject.put("$condition", j_2.v(condition));
            }
            if (!TextUtils.isEmpty(metadata.n)) {
                jsonObject.put("$product_variant", metadata.n);
            }
            Double rating = metadata.o;
            if (rating != null) {
                jsonObject.put("$rating", rating);
            }
            Double ratingAverage = metadata.p;
            if (ratingAverage != null) {
                jsonObject.put("$rating_average", ratingAverage);
            }
            Integer ratingCount = metadata.q;
            if (ratingCount != null) {
                jsonObject.put("$rating_count", ratingCount);
            }
            Double ratingMax = metadata.r;
            if (ratingMax != null) {
                jsonObject.put("$rating_max", ratingMax);
            }
            if (!TextUtils.isEmpty(metadata.s)) {
                jsonObject.put("$address_street", metadata.s);
            }
            if (!TextUtils.isEmpty(metadata.t)) {
                jsonObject.put("$address_city", metadata.t);
            }
            if (!TextUtils.isEmpty(metadata.u)) {
                jsonObject.put("$address_region", metadata.u);
            }
            if (!TextUtils.isEmpty(metadata.v)) {
                jsonObject.put("$address_country", metadata.v);
            }
            if (!TextUtils.isEmpty(metadata.w)) {
                jsonObject.put("$address_postal_code", metadata.w);
            }
            Double latitude = metadata.x;
            if (latitude != null) {
                jsonObject.put("$latitude", latitude);
            }
            Double longitude = metadata.y;
            if (longitude != null) {
                jsonObject.put("$longitude", longitude);
            }
            // imageCaptions and customMetadata are read without a null check, so the metadata must
            // supply both.
            if (imageCaptions.size() > 0) {
                JSONArray captions = new JSONArray();
                jsonObject.put("$image_captions", captions);
                int size = imageCaptions.size();
                for (int i = 0; i < size; i++) {
                    captions.put((String) imageCaptions.get(i));
                }
            }
            // Custom entries go in last, so a custom key matching a standard one replaces it.
            // Standard keys all start with $, so iv, tag, encrypted and rounds can only arrive
            // from here.
            if (customMetadata.size() > 0) {
                for (String key : (Set<String>) customMetadata.keySet()) {
                    jsonObject.put(key, customMetadata.get(key));
                }
            }
        } catch (JSONException e) {
            // A JSON error stops filling at that field, but the partial object is still used
            // below.
            e.printStackTrace();
        }

        DeepLinkDetails deepLinkDetails = new DeepLinkDetails();
        deepLinkDetails.setDeepLinkDestination(getDeepLinkDestination(deepLinkPath));

        try {
            // With a user id, the metadata is decrypted now and may be null when fields are
            // missing or decryption fails. Otherwise the encrypted parts are kept, with rounds
            // defaulting to 100000, so they can be decrypted later.
            if (userDao.loadUser().getId() != null) {
                DeepLinkMetadata decryptedData =
                        jsonUtil.decryptDeepLinkData(
                                userDao.loadUser().getId(), jsonObject, aesUtil);
                deepLinkDetails.setDeepLinkMetadata(decryptedData);
            } else if (jsonObject.has("iv")
                    && jsonObject.has("tag")
                    && jsonObject.has("encrypted")) {
                String iv = jsonObject.getString("iv");
                String tag = jsonObject.getString("tag");
                String encryptedData = jsonObject.getString("encrypted");
                int rounds = jsonObject.optInt("rounds", 100000);

                DeepLinkMetadataEncrypted encryptedMetadata =
                        new DeepLinkMetadataEncrypted(iv, tag, encryptedData, rounds);
                deepLinkDetails.setDeepLinkMetadataEncrypted(encryptedMetadata);
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so it escapes even though the method declares
            // nothing.
            throw sneakyThrow(e);
        }

        return deepLinkDetails;
    }

    private NoonlightScreen getDeepLinkDestination(String deepLinkPath) {
        // Exact match without a leading slash, unlike the paths checked in extractDeepLinkDetails;
        // anything else maps to None.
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
            Intent intent, c_2<? super DeepLinkDetails> $completion)
            {
        // Only ACTION_VIEW intents with data are handled; a null path or an unlisted path gives
        // null.
        if (Objects.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getData() != null) {
            Uri data = intent.getData();
            String path = data.getPath();
            if (path != null) {
                switch (path) {
                    case "/timeline/entry":
                        // Resolve the link asynchronously and resume with the result
                        h_2 cancellable =
                                new h_2(1, a.a_2.v($completion));
                        cancellable.u();
                        l_2 request =
                                hb.c_2.p(activity);
                        request.c = new r8.c_2(new n_2(1, this, cancellable));
                        request.d = data;
                        request.e();
                        Object result = cancellable.t();
                        return result;
                    case "/timeline":
                        // Timeline links need no lookup and carry no metadata.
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
        throw (T) thrown;
    }
}

/*
 * Maps a User to twenty SharedPreferences keys and back, committing every write synchronously.
 * saveUser overwrites all twenty stored fields with the given user's values. mergeUser keeps some
 * stored values: four are filled only when missing or false, two are left untouched, and the rest
 * are overwritten. loadUser reads committed values, so mergeUser's checks see the state from
 * before its own edits.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.fenvolix.zenlavio.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserStorage {
    public final SharedPreferences prefs;

    public UserStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns the same SharedPreferences instance, so edits made through it change what loadUser
     * reads.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Absent keys yield null strings and false flags, so on an empty store every User field is
     * null or false rather than the call failing.
     */
    public User loadUser() {
        String profileId = this.prefs.getString("PROFILE_ID", null);
        String phone = this.prefs.getString("PHONE", null);
        String name = this.prefs.getString("NAME", null);
        String pin = this.prefs.getString("PIN", null);
        boolean hasVerifiedPhone = this.prefs.getBoolean("HAS_VERIFIED_PHONE", false);
        String otherInfo = this.prefs.getString("OTHER_INFO", null);
        String affiliateId = this.prefs.getString("AFFILIATE_ID", null);
        String affiliatePrice = this.prefs.getString("AFFILIATE_PRICE", null);
        boolean hasAcceptedEula = this.prefs.getBoolean("ACCEPTED_TOS", false);
        String refreshToken = this.prefs.getString("REFRESH_TOKEN", null);
        String accessToken = this.prefs.getString("ACCESS_TOKEN", null);
        String requestId = this.prefs.getString("REQUEST_ID", null);
        String email = this.prefs.getString("EMAIL", null);
        String addressLine1 = this.prefs.getString("ADDRESS_LINE_1", null);
        String addressLine2 = this.prefs.getString("ADDRESS_LINE_2", null);
        String addressLine3 = this.prefs.getString("ADDRESS_LINE_3", null);
        String emergencyContactName = this.prefs.getString("EMERGENCY_CONTACT_NAME", null);
        String emergencyContactPhone = this.prefs.getString("EMERGENCY_CONTACT_PHONE", null);
        String dateOfBirth = this.prefs.getString("DATE_OF_BIRTH", null);
        String profilePictureUrl = this.prefs.getString("PROFILE_PICTURE_URL", null);
        return new User(profileId, phone, name, pin, hasVerifiedPhone, otherInfo, affiliateId, affiliatePrice, hasAcceptedEula, refreshToken, accessToken, requestId, email, addressLine1, addressLine2, addressLine3, emergencyContactName, emergencyContactPhone, dateOfBirth, profilePictureUrl);
    }

    public void saveUser(User user) {
        // A null user throws NullPointerException before any edit starts.
        Intrinsics.checkNotNullParameter(user, "user");
        SharedPreferences.Editor editor = this.prefs.edit();
        // A null value for a string key removes that stored entry, as putString documents, so a
        // User with no email clears EMAIL.
        editor.putString("PROFILE_ID", user.getId());
        editor.putString("PHONE", user.getPhone());
        editor.putString("NAME", user.getName());
        editor.putString("PIN", user.getPin());
        editor.putBoolean("HAS_VERIFIED_PHONE", user.getHasVerifiedPhone());
        editor.putString("OTHER_INFO", user.getOtherInfo());
        editor.putString("AFFILIATE_ID", user.getAffiliateId());
        editor.putString("AFFILIATE_PRICE", user.getAffiliatePrice());
        editor.putBoolean("ACCEPTED_TOS", user.getHasAcceptedEula());
        editor.putString("REFRESH_TOKEN", user.getRefreshToken());
        editor.putString("ACCESS_TOKEN", user.getAccessToken());
        editor.putString("REQUEST_ID", user.getRequestId());
        editor.putString("EMAIL", user.getEmail());
        editor.putString("ADDRESS_LINE_1", user.getAddressLine1());
        editor.putString("ADDRESS_LINE_2", user.getAddressLine2());
        editor.putString("ADDRESS_LINE_3", user.getAddressLine3());
        editor.putString("EMERGENCY_CONTACT_NAME", user.getEmergencyContactName());
        editor.putString("EMERGENCY_CONTACT_PHONE", user.getEmergencyContactPhone());
        editor.putString("DATE_OF_BIRTH", user.getDateOfBirth());
        editor.putString("PROFILE_PICTURE_URL", user.getProfilePictureUrl());
        // commit blocks until the write finishes, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * There is no null check, so a null user throws at its first use, before commit, and nothing
     * is written.
     */
    public void mergeUser(User user) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Each condition calls loadUser again, re-reading all twenty keys; the puts still pending
        // in editor are not visible to it.
        if (loadUser().getId() == null && user.getId() != null) {
            editor.putString("PROFILE_ID", user.getId());
        }
        // ACCEPTED_TOS can only move from false to true here: a stored true with an incoming false
        // stays true.
        if (!loadUser().getHasAcceptedEula() && user.getHasAcceptedEula()) {
            editor.putBoolean("ACCEPTED_TOS", true);
        }
        // The same fill-only-if-missing rule applies, so a stored affiliate id is never replaced,
        // even by a different non-null one.
        if (loadUser().getAffiliateId() == null && user.getAffiliateId() != null) {
            editor.putString("AFFILIATE_ID", user.getAffiliateId());
        }
        if (loadUser().getAffiliatePrice() == null && user.getAffiliatePrice() != null) {
            editor.putString("AFFILIATE_PRICE", user.getAffiliatePrice());
        }
        // From here every value is overwritten, and null strings remove their keys;
        // HAS_VERIFIED_PHONE and REQUEST_ID are never touched by a merge.
        editor.putString("PHONE", user.getPhone());
        editor.putString("NAME", user.getName());
        editor.putString("PIN", user.getPin());
        editor.putString("OTHER_INFO", user.getOtherInfo());
        editor.putString("REFRESH_TOKEN", user.getRefreshToken());
        editor.putString("ACCESS_TOKEN", user.getAccessToken());
        editor.putString("EMAIL", user.getEmail());
        editor.putString("ADDRESS_LINE_1", user.getAddressLine1());
        editor.putString("ADDRESS_LINE_2", user.getAddressLine2());
        editor.putString("ADDRESS_LINE_3", user.getAddressLine3());
        editor.putString("EMERGENCY_CONTACT_NAME", user.getEmergencyContactName());
        editor.putString("EMERGENCY_CONTACT_PHONE", user.getEmergencyContactPhone());
        editor.putString("DATE_OF_BIRTH", user.getDateOfBirth());
        editor.putString("PROFILE_PICTURE_URL", user.getProfilePictureUrl());
        editor.commit();
    }

}

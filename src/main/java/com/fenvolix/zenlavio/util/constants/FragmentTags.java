/*
 * Holds the string tags under which activities add their fragments, so a fragment can later be
 * found again by that same tag.
 */
package com.fenvolix.zenlavio.util.constants;

public final class FragmentTags {

    /**
     * All tags are distinct. Two fragments added with the same tag would make a lookup by that tag
     * ambiguous.
     */
    public static final String SPLASH = "splash_fragment";
    public static final String CANCEL_ALARM = "cancel_alarm_fragment";
    public static final String POST_CANCEL_ALARM = "post_cancel_alarm_fragment";
    public static final String HOW_IT_WORKS = "how_it_works_fragment";
    public static final String ENTER_PHONE = "enter_phone_fragment";
    public static final String PIN_ENTRY = "pin_entry_fragment";
    public static final String PROFILE = "profile_fragment";
    public static final String HELP_COMING = "help_coming_fragment";
    public static final String OTHER_INFO = "other_info_fragment";
    public static final String LOCATION_PERMISSION = "location_permission_fragment";
    public static final String TERMS_OF_USE = "terms_of_use_fragment";
    public static final String HOME = "home_fragment";
    public static final String IMAGE_CROPPER = "image_cropper_fragment";
    public static final String TIMELINE = "timeline_fragment";
    public static final String TIMELINE_ENTRY = "timeline_entry_fragment";
    public static final String TINDER_TIMELINE_ENTRY = "tinder_timeline_entry_fragment";
    public static final String VERIFY_PHONE = "verify_phone_fragment";
    /**
     * This is a singleton with a private constructor. Because the tags are compile-time string
     * constants, callers get them inlined and never need INSTANCE to read them.
     */
    public static final FragmentTags INSTANCE = new FragmentTags();

    private FragmentTags() {}
}

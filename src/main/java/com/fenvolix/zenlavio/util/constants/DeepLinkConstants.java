package com.fenvolix.zenlavio.util.constants;

/**
 * Deep Link Constants
 *
 * @property DeepLinkPathKey Used to get deeplink path from link property
 * @property NoonlightScheme The URI scheme of the app
 * @property TimelineDeepLinkPath The deep link path for the timeline
 */
public final class DeepLinkConstants {

    public static final DeepLinkConstants INSTANCE = new DeepLinkConstants();

    // Make constructor private to prevent instantiation
    private DeepLinkConstants() {
    }

    public static final String NoonlightScheme = "noonlight://";

    public static final String DeepLinkPathKey = "$deeplink_path";

    public static final String TimelineDeepLinkPath = "view/timeline";

    /**
     * This is TimelineDeepLinkPath plus "/entry", so a prefix check on the timeline path also
     * matches entry links.
     */
    public static final String TimelineEntryDeepLinkPath = "view/timeline/entry";

}

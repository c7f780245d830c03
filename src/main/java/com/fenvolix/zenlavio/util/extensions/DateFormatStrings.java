/*
 * Holds date and time pattern strings in the letter syntax of Java date formatters, from full
 * timestamps to display forms.
 */
package com.fenvolix.zenlavio.util.extensions;

public final class DateFormatStrings {

    // Make constructor private to prevent instantiation
    private DateFormatStrings() {
    }

    public static final DateFormatStrings INSTANCE = new DateFormatStrings();

    // Timestamps
    public static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * This is ISO without the .SSS milliseconds and the Z offset, so text parsed with it carries
     * no zone.
     */
    public static final String ISO_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String TIMELINE_HEADER_FORMAT = "MMMM d, yyyy";
    public static final String TIME_AM_PM = "h:mm a";
    public static final String MONTH_DAY_YEAR = "MM/dd/yyyy";
}

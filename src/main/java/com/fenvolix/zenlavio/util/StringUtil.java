/*
 * Static string helpers: a blank check, a digit-and-dot filter, and a builder that styles the
 * first match of a substring.
 */
package com.fenvolix.zenlavio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class StringUtil {

    public static boolean isNullOrEmpty(String string) {
        return (string == null || string.trim().isEmpty());
    }

    public static String stripNonDigits(String string) {
        // Dots survive, so "+1 (555) 0.5" becomes "15550.5"; a null argument throws.
        return string.replaceAll("[^\\d.]", "");
    }

    public static SpannableString styleStringPart(String str, String substring, int style) {
        // Whitespace-only text also returns null here, not an unstyled span.
        if (isNullOrEmpty(str)) {
            return null;
        }

        if (isNullOrEmpty(substring) || !str.contains(substring)) {
            return new SpannableString(str);
        }

        SpannableString spannableString = new SpannableString(str);
        StyleSpan span = new StyleSpan(style);
        // Only the first occurrence is styled: for "Hello world" and "world" the span covers 6 to
        // 11.
        int substringStartIndex = str.indexOf(substring);
        int substringEndIndex = substringStartIndex + substring.length();
        spannableString.setSpan(span,
                substringStartIndex,
                substringEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;

    }

}

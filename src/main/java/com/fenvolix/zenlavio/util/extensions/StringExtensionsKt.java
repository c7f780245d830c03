package com.fenvolix.zenlavio.util.extensions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringExtensionsKt {

    /**
     * A negative start leaves the text unstyled, and the end check keeps the span inside str.
     */
    public static SpannableString boldText(String str, String stringToBold) {
        SpannableString spannableString = new SpannableString(str);
        int start = str.indexOf(stringToBold);
        int end = start + stringToBold.length();

        if (start >= 0 && end <= str.length()) {
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    0
            );
        }
        return spannableString;
    }

    /**
     * color is a color resource id resolved through context. As in boldText, a negative start
     * leaves the text uncolored.
     */
    public static SpannableString colorText(String fullText, Context context, String textToColor, int color) {
        SpannableString spannableString = new SpannableString(fullText);
        int start = fullText.indexOf(textToColor);
        int end = start + textToColor.length();

        if (start >= 0 && end <= fullText.length()) {
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    start,
                    end,
                    0
            );
        }
        return spannableString;
    }

    /**
     *
     * @param rawDob : User input String that represents a DOB. Can be entered as 12211984 or 12/21/1984
     * @return formatted version of this string i.e. "12/21/1984" as a String if the regex matches and the date is valid, else null
     */
    public static String formatDateOfBirth(String rawDob) {
        String dobString = null;
        Regex dob = new Regex("(0[1-9]|1[0,1,2])(0[1-9]|[12][0-9]|3[01])(19[0-9]{2}|20[0-9]{2})");
        // Separators are dropped first, so "12/21/1984" and "12211984" both become "12211984".
        String dateOfBirth = numericOnly(rawDob);

        if (dob.matches(dateOfBirth)) {
            boolean isValidDate = false;
            // The regex allows day 31 in every month, so the calendar check decides. Any length
            // other than 8 gives null.
            if (dateOfBirth.length() == 8) {
                String month = dateOfBirth.substring(0, 2);
                String day = dateOfBirth.substring(2, 4);
                String year = dateOfBirth.substring(4, 8);
                isValidDate = DateTimeUtilKt.isValidDate(month + "/" + day + "/" + year, "MM/dd/yyyy");
            }
            if (isValidDate) {
                String MonthDayYear = dob.replace(dateOfBirth, StringExtensionsKt::formatDateOfBirthMatch);
                dobString = MonthDayYear;
            }
        }
        return dobString;
    }

    /**
     * Modifies an MMDDYYYY String to be MM/DD/YYYY
     * @param matchResult the match holding the month, day and year groups
     */
    private static CharSequence formatDateOfBirthMatch(MatchResult matchResult) {

        // Grab the Regex Groups which is all matching (parentheses)
        List<String> groups = matchResult.getGroupValues();

        // Return the groups in list with the Month and Day delimited with a "/"
        return groups.get(1) + "/" + groups.get(2) + "/" + groups.get(3);
    }

    /**
     *
     * @param phoneNumber : User input String that represents a phone number
     * @return formatted version of this string or the original String if needed
     */
    public static String formatPhoneNumber(String phoneNumber) {

        // Strip symbols and grab only numbers
        String filteredPhoneNumber = numericOnly(phoneNumber);
        String remove1;

        if (filteredPhoneNumber.length() <= 0) {
            remove1 = filteredPhoneNumber;
        } else if (filteredPhoneNumber.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        } else if (filteredPhoneNumber.charAt(0) != '1') {
            remove1 = filteredPhoneNumber;
        } else {
            // Remove leading 1 if present
            remove1 = filteredPhoneNumber.substring(1);
        }

        // Only 10 digits left after dropping one leading 1 are formatted. Anything else, e.g.
        // "555-1234", returns the input untouched.
        if (remove1.length() != 10) {
            return phoneNumber;
        }
        // With exactly 10 digits the greedy groups always split 3, 3 and 4, e.g. "+1 (555)
        // 123-4567" becomes "(555) 123-4567".
        Regex regex = new Regex("([0-9]{3})([0-9]{1,3})([0-9]{1,4})");

        // Return the result of calling replace with the correct pattern for an US phone (XXX) XXX-XXXX
        return regex.replace(remove1, StringExtensionsKt::formatPhoneNumberMatch);
    }

    /**
     * Modifies a Phone number String to (XXX) XXX-XXXX
     * @param matchResult the match holding the area code, prefix and line number groups
     */
    private static CharSequence formatPhoneNumberMatch(MatchResult matchResult) {

        // Grab the Regex Groups which is all matching (parentheses)
        List<String> groups = matchResult.getGroupValues();

        // Return the groups in list with the area code, 3 digits, in parentheses, then a - , followed by 4 digits
        return "(" + groups.get(1) + ") " +
                groups.get(2) + "-" +
                groups.get(3);
    }

    /**
     *
     * @param email the String to check
     * @return Boolean representing whether the @param is email or not
     */
    public static boolean isValidEmail(String email) {

        // Define pattern to recognize an email address
        Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9]" +
                "[a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

        Matcher emailMatcher = emailPattern.matcher(email);
        return emailMatcher.matches();
    }

    /**
     *
     * @param phoneNumber The String to be run against the phone number regex to determine if valid or not
     * @return Boolean if @param, after removing a leading 1 or +1, matches either XXXXXXXXXX or (XXX) XXX-XXXX.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        boolean matches;

        // If the phone number is empty return false
        if (phoneNumber.length() == 0)
            return false;

        // Trim surrounding whitespace then check the first character of the string
        String trimmed = StringsKt.trim(phoneNumber).toString();
        String remove1;

        if (trimmed.length() == 0) {
            return false;
        } else if (trimmed.charAt(0) == '1') {
            // Remove leading 1 if present
            remove1 = StringsKt.drop(trimmed, 1);
        } else if (StringsKt.startsWith(trimmed, "+1", false)) {
            // Remove +1 if present at the beginning of the string
            String dropped2 = StringsKt.drop(trimmed, 2);
            remove1 = StringsKt.trim(dropped2).toString();
        } else {
            remove1 = StringsKt.trim(phoneNumber).toString();
        }

        // After the prefix is removed, "+1 (555) 123-4567" is checked as "(555) 123-4567" and
        // "15551234567" as "5551234567". "555-123-4567" fails.
        String PHONE_PATTERN = "(^\\d{10}$)|(^\\([0-9]{3}\\)\\s(\\d{3})-(\\d{4})$)";
        Pattern phoneNumberPattern = Pattern.compile(PHONE_PATTERN);
        Matcher phoneNumberMatcher = phoneNumberPattern.matcher(remove1);
        matches = phoneNumberMatcher.matches();
        return matches;
    }

    /**
     * Returns only the digits, e.g. "(555) 123-4567" gives "5551234567". Empty input gives "".
     */
    public static String numericOnly(String string) {
        String numericStringOnly;
        if (string.length() == 0) {
            numericStringOnly = "";
        } else {
            // Trim characters accepted by isWhitespace or '\n' from both ends to see whether anything remains
            int start = 0;
            int end = string.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                char current = string.charAt(startFound ? end : start);
                boolean trimmable = CharsKt.isWhitespace(current) || current == '\n';
                if (!startFound) {
                    if (!trimmable) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!trimmable) {
                        break;
                    }
                    end--;
                }
            }
            // If trimming leaves nothing, the result is "" and the digit filter never runs.
            if (string.subSequence(start, end + 1).toString().length() == 0) {
                numericStringOnly = "";
            } else {
                String string1 = Pattern.compile("\\D").matcher(string).replaceAll("");
                numericStringOnly = string1;
            }
        }
        return numericStringOnly;
    }

    public static String squashExcessiveWhitespace(String text) {
        // Returns cleaned string in case of consecutive whitespace, including:
        // multiple spaces, line breaks and tabs. Leading and trailing whitespace is dropped.


        if (text.length() == 0) {
            return text;
        }
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(text);

        Iterable parts;
        List result;

        // Text without whitespace comes back as its single part.
        if (!matcher.find()) {
            result = CollectionsKt.listOf(text.toString());
        } else {
            ArrayList list = new ArrayList(10);
            int start = 0;

            do {
                list.add(text.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());

            list.add(text.subSequence(start, text.length()).toString());
            result = list;
        }
        parts = (Iterable) result;
        Collection nonEmptyParts = new ArrayList();

        // A leading or trailing whitespace run leaves an empty first or last part. Skipping empty
        // parts is what drops edge whitespace, e.g. "  a \n\t b " gives "a b".
        for (Object part : parts) {
            String it = (String) part;
            if (it.length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        return String.join(" ", (List<String>) nonEmptyParts);
    }

    /**
     * Returns null for empty text, and the unstyled text when textPart is empty or the check on it
     * fails. typeface is a style such as Typeface.BOLD.
     */
    public static SpannableString styleStringPart(String text, String textPart, int typeface) {
        if (text.length() == 0)
            return null;

        if (textPart.length() == 0 || !text.contains(textPart))
            return new SpannableString(text);

        SpannableString styledText = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(typeface);
        int start = text.indexOf(textPart);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the style.
        styledText.setSpan(boldSpan, start, (start + textPart.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;
    }

    /**
     * Returns at most limitLength characters, e.g. ("abcdef", 4) gives "abcd". A negative
     * limitLength makes substring throw.
     */
    public static String truncateString(String str, int limitLength) {
        int length;

        if (str.length() <= limitLength) {
            length = str.length();
        } else {
            length = limitLength;
        }

        String text = str.substring(0, length);
        return text;
    }
}

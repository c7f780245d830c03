/*
 * JUnit checks of the Kotlin string extensions, called through their StringExtensionsKt class:
 * phone validation and formatting, email validation, date-of-birth formatting, whitespace
 * squashing and digit filtering. Each assertion pairs one input with its expected result, so the
 * cases serve as examples of the rules.
 */
package com.fenvolix.zenlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvolix.zenlavio.util.extensions.StringExtensionsKt;
import org.junit.Test;

/** The phone, email and date rules that the profile and onboarding screens check input with. */
public class StringExtensionsTest {
    @Test
    public void phoneNumbers() {
        assertTrue(StringExtensionsKt.isValidPhoneNumber("+1 (555) 123-4567"));
        assertTrue(StringExtensionsKt.isValidPhoneNumber("15551234567"));
        // The same ten digits split by dashes are rejected, while the spaced form with +1 and the
        // plain eleven digits pass.
        assertFalse(StringExtensionsKt.isValidPhoneNumber("555-123-4567"));
        assertFalse(StringExtensionsKt.isValidPhoneNumber(""));
        assertFalse(StringExtensionsKt.isValidPhoneNumber("   "));
        assertEquals("(555) 123-4567", StringExtensionsKt.formatPhoneNumber("+1 555.123.4567"));
        // Seven digits come back exactly as given, not formatted.
        assertEquals("555-1234", StringExtensionsKt.formatPhoneNumber("555-1234"));
    }

    @Test
    public void emails() {
        assertTrue(StringExtensionsKt.isValidEmail("jo.doe+x@mail.example.com"));
        assertFalse(StringExtensionsKt.isValidEmail("jo@localhost"));
    }

    @Test
    public void datesOfBirth() {
        assertEquals("12/21/1984", StringExtensionsKt.formatDateOfBirth("12211984"));
        assertEquals("12/21/1984", StringExtensionsKt.formatDateOfBirth("12/21/1984"));
        // A February 31 gives null, as does a seven-digit date on the next line.
        assertNull(StringExtensionsKt.formatDateOfBirth("02311984"));
        assertNull(StringExtensionsKt.formatDateOfBirth("1221198"));
    }

    @Test
    public void whitespaceAndDigits() {
        assertEquals("a b", StringExtensionsKt.squashExcessiveWhitespace("  a \n\t b "));
        assertEquals("5551234567", StringExtensionsKt.numericOnly("(555) 123-4567"));
        // Input with no digits gives the empty string, not null.
        assertEquals("", StringExtensionsKt.numericOnly(" \n "));
    }
}

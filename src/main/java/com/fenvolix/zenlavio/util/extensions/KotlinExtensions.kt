package com.fenvolix.zenlavio.util.extensions

// The string helpers of StringExtensionsKt in the extension form the Kotlin callers use.

fun String.formatDateOfBirth(): String? = StringExtensionsKt.formatDateOfBirth(this)

fun String.formatPhoneNumber(): String = StringExtensionsKt.formatPhoneNumber(this)

fun String.isValidPhoneNumber(): Boolean = StringExtensionsKt.isValidPhoneNumber(this)

fun String.numericOnly(): String = StringExtensionsKt.numericOnly(this)

fun String.squashExcessiveWhitespace(): String = StringExtensionsKt.squashExcessiveWhitespace(this)

// And the view helper of ViewExtensionsKt they call the same way.

fun android.widget.Button.setButtonBackgroundColor(color: Int) = ViewExtensionsKt.setButtonBackgroundColor(this, color)

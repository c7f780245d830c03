/*
 * Groups an EditText with five F_2 values, one nullable and defaulting to null, plus an integer
 * order.
 */
package com.fenvolix.zenlavio.model.profile

import android.widget.EditText
import androidx.lifecycle.F_2

data class ProfileFieldData(
    val field: EditText,
    val textBinding: F_2,
    val lineColorBinding: F_2,
    val textColorBinding: F_2,
    val imageTintBinding: F_2,
    val order: Int,
    val hintColorBinding: F_2? = null
) {
    /**
     * Declared in the body, so it starts true, stays mutable and is left out of equals, hashCode,
     * toString and copy.
     */
    var isValid = true
}

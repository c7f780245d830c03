package net.selrelio

import app.crashreport.HeaderValidator
import registry.TagEntry
import tagvalue.TagValue
import text.format.StringFormatter
import text.regex.StringUtils

class HeadersBuilder(size: Int) {
    // 1 starts with a default-capacity list, any other value with room for 20 entries
    val namesAndValues: ArrayList<Any> = when (size) {
        1 -> ArrayList()
        else -> ArrayList(20)
    }

    fun add(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        addLenient(name, value)
    }

    /** Adds a header without validating it; the value is trimmed. */
    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(StringUtils.trim(value).toString())
    }
    
    /** Adds a header after checking that the name is non-empty printable ASCII; the value is not validated. */
    fun addUnsafeNonAscii(name: String, value: String) {
        require(name.length > 0) { "name is empty" }
        for (i in 0 until name.length) {
            val c = name[i]
            // Rejects control characters, the space (0x20), DEL (0x7f) and anything beyond ASCII.
            if (c.code <= 0x20 || c.code >= 0x7f) {
                throw IllegalArgumentException(
                    StringFormatter.format(
                        "Unexpected char %#04x at %d in header name: %s", c.code, i, name
                    )
                )
            }
        }
        addLenient(name, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers {
        // Every entry must be a String for this cast to hold.
        return Headers(*(namesAndValues as List<String>).toTypedArray())
    }

    /** Returns the value of the first entry whose type is a supertype of the given class. */
    fun tag(type: Class<*>): TagValue? {
        synchronized(this) {
            for (i in 0 until namesAndValues.size) {
                val taggedField = namesAndValues[i] as TagEntry
                if (taggedField.type.isAssignableFrom(type))
                    return taggedField.value
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            // Names match case-insensitively, so "Accept" also removes "accept".
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back 2 and then forward 2 rechecks the same index, which now holds the
                // next name after the removed pair.
                i -= 2
            }
            i += 2
        }
    }
}

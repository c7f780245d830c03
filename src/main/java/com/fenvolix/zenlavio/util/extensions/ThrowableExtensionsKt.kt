@file:JvmName("ThrowableExtensionsKt")

package com.fenvolix.zenlavio.util.extensions

import java.io.PrintWriter
import java.io.StringWriter
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Reads the "key" field of the JSON error body, or returns null when there is
 * no error body, the key is blank or reading fails.
 */
fun HttpException.errorKey(): String? {
    val result = runCatching {
        val response = response() ?: return null
        val errorBody = response.errorBody() ?: return null
        val body = errorBody.string()
        // optString gives "" for a missing key, and the blank check turns that into null.
        val key = JSONObject(body).optString("key")
        if (key.isBlank()) null else key
    }
    // A Failure from the catch, e.g. for a body that is not JSON, becomes null.
    return result.getOrNull()
}

fun Throwable.getErrorClassName(): String? {

    // Uses the top frame, where the throwable was created. Gives null when the trace is empty.
    val className = if (stackTrace.isEmpty()) null else stackTrace[0].className
    return className
}

fun Throwable.getStacktraceLineNumber(): Int? {

    // MIN_VALUE marks an empty trace so it falls into the negative case. getLineNumber is also
    // negative when the line is unknown, and both give null.
    val element = if (stackTrace.isEmpty()) Int.MIN_VALUE else stackTrace[0].lineNumber
    val integer = if (element < 0) null else element
    return integer
}

fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    // printStackTrace also writes the cause chain, so the text can be long.
    printStackTrace(PrintWriter(writer))
    val string = writer.toString()
    return string
}

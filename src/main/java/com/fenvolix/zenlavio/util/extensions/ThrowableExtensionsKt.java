/*
 * Turns exceptions into plain values: the key field of an HTTP error's JSON body, the class name
 * and line number of the top stack frame, and the full printed stack trace. Each method stands
 * alone, and none throws for an empty stack trace.
 */
package com.fenvolix.zenlavio.util.extensions;

import kotlin.ResultKt;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Result.Failure;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ThrowableExtensionsKt {

    /**
     * Reads the "key" field of the JSON error body, or returns null when there is
     * no error body, the key is blank or reading fails.
     */
    public static String errorKey(HttpException exception) {
        // result ends up holding the key, null, or a Kotlin Result failure that wraps the caught
        // error; the return maps the failure to null.
        Object result;
        try {
            Response response = exception.response();
            if (response == null) {
                return null;
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody == null) {
                return null;
            }
            // OkHttp response bodies can be consumed only once, so a later read of this same error
            // body will not get the text again.
            String body = errorBody.string();
            // A missing key yields blank text, which the isBlank check turns into null; malformed
            // JSON throws and lands in the catch.
            String key = new JSONObject(body).optString("key");
            result = key;
            if (StringsKt.isBlank(key)) {
                result = null;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (String) (!(result instanceof Failure) ? result : null);
    }

    public static String getErrorClassName(Throwable throwable) {

        String className = throwable.getStackTrace().length == 0 ? null : throwable.getStackTrace()[0].getClassName();
        return className;
    }

    public static Integer getStacktraceLineNumber(Throwable throwable) {

        int element = throwable.getStackTrace().length == 0 ? Integer.MIN_VALUE : throwable.getStackTrace()[0].getLineNumber();
        // Negative line numbers, such as -1 when line info is unavailable or -2 for native frames,
        // and the MIN_VALUE used for an empty trace all become null; 0 is kept.
        Integer integer = element < 0 ? null : element;
        return integer;
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String string = writer.toString();
        return string;
    }
}

/*
 * Holds the verification body: a submitted code, a fixed type, and an id kept for the path.
 */
package com.fenvolix.zenlavio.rest.dto;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;

/**
 * Helper for handling request body for updating verification.
 */
public final class UpdateVerificationRequest {
    private final @Expose String type;
    /**
     * Lacks Expose, so Gson configured for exposed fields only omits it from the body.
     */
    private final String id;
    private final @Expose String code;

    public UpdateVerificationRequest(String id, String code) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(code, "code");
        this.id = id;
        this.code = code;
        this.type = "phone";
    }

    public final String getId() {
        return this.id;
    }
}

/*
 * Immutable request carrying an id and a code; only the id has a getter.
 */
package com.fenvolix.zenlavio.dto;

import annotation.Marker;

public final class UpdateVerificationRequest {
    private final String id;
    @Marker
    private final String code;
    @Marker
    private final String type;

    public UpdateVerificationRequest(String id, String code) {
        this.id = id;
        this.code = code;
        // Always "phone", whatever the caller passes in.
        type = "phone";
    }

    public final String getId() {
        return id;
    }
}

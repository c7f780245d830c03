/*
 * Declares the alert calls made under a profile: creating an alert, attaching a Location to an
 * alert, and updating one. Each path placeholder matches the name given to one @s_2 parameter, so
 * the two must be kept in step.
 */
package com.fenvolix.zenlavio.rest.api;

import N4.j_2;

import Y6.a_2;
import Y6.o_2;
import Y6.p_2;
import Y6.s_2;

import com.fenvolix.zenlavio.model.Alert;
import com.fenvolix.zenlavio.model.Location;

import java.util.HashMap;

public interface IAlertApi {
    @o_2("profiles/{profileId}/alerts")
    j_2<Alert> createAlert(
            @s_2(value = "profileId") String profileId,
            @a_2 Alert alert
    );

    /**
     * Unlike createAlert, this path needs both the profile id and the alert id.
     */
    @o_2("profiles/{profileId}/alerts/{alertId}/locations")
    j_2<HashMap<String, String>> addAlertLocation(
            @s_2(value = "profileId") String profileId,
            @s_2(value = "alertId") String alertId,
            @a_2 Location locationData
    );

    @p_2("profiles/{profileId}/alerts/{alertId}")
    j_2<Alert> updateAlert(
            @s_2(value = "profileId") String profileId,
            @s_2(value = "alertId") String alertId,
            @a_2 Alert alert
    );
}

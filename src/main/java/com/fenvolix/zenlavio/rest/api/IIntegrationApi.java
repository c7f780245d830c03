/*
 * Retrofit endpoints that switch an integration on and off for one profile, both at
 * profiles/{profileId}/integration. Enabling posts an Integration body, while disabling sends the
 * type as a query parameter and reads back a string map.
 */
package com.fenvolix.zenlavio.rest.api;

import com.fenvolix.zenlavio.model.Integration;
import com.fenvolix.zenlavio.util.IntegrationType;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

import s8.r_2;

public interface IIntegrationApi {

  @POST("profiles/{profileId}/integration")
  r_2<Integration> enableIntegration(
    @Path("profileId") String profileId, @Body Integration integration);

  @DELETE("profiles/{profileId}/integration")
  Call<HashMap<String, String>> disableIntegration(
    @Path("profileId") String profileId, @Query("type") IntegrationType type);

}

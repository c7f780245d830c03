/*
 * An alert with a server id, a status, a location and a trigger text. Its status decides whether
 * location services should keep running.
 */
package com.fenvolix.zenlavio.model

import com.fenvolix.zenlavio.util.AlertStatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Alert(
  @SerializedName("_id")
  @Expose(serialize = false)
  var id: String?,
  @Expose(deserialize = false)
  var status: AlertStatus?
) {
  @Expose
  var location: UserLocation? = null

  @Expose(deserialize = false)
  var trigger: String? = null

  /**
   * The no-argument constructor starts an alert in TRIP status.
   */
  constructor() : this(null, AlertStatus.TRIP)

  constructor(status: AlertStatus?) : this(null, status)

  /**
   * Returns true for TRIP, PENDING and ACTIVE, and false for any other status or null.
   */
  fun shouldRunLocationServices(): Boolean {
    return status == AlertStatus.TRIP || status == AlertStatus.PENDING || status == AlertStatus.ACTIVE
  }
}

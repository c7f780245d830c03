package com.fenvolix.zenlavio.model

import com.fenvolix.zenlavio.util.AlertStatus

import z8.a_2
import z8.c_2

data class Alert(
  @c_2("_id")
  @a_2(serialize = false)
  var id: String?,
  @a_2(deserialize = false)
  var status: AlertStatus?
) {
  @a_2
  var location: UserLocation? = null

  @a_2(deserialize = false)
  var trigger: String? = null

  /**
   * Defaults to no id and TRIP status.
   */
  constructor() : this(null, AlertStatus.TRIP)

  constructor(status: AlertStatus?) : this(null, status)

  /**
   * Null or any other status returns false.
   */
  fun shouldRunLocationServices(): Boolean {
    return status == AlertStatus.TRIP || status == AlertStatus.PENDING || status == AlertStatus.ACTIVE
  }
}

/*
 * Deep-link details, a trigger, an entry type and the other party, read from snake_case JSON keys.
 * They are Serializable so they can travel in a Bundle.
 */
package com.fenvolix.zenlavio.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DeepLinkMetadata(
  val trigger: String,
  @SerializedName("entry_type")
  val entryType: String,
  @SerializedName("other_party")
  val otherParty: OtherParty
) : Serializable {

  data class OtherParty(
    @SerializedName("image_url")
    val imageUrl: String,
    val id: String,
    val name: String
  ) : Serializable
}

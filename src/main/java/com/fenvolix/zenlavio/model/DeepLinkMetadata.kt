package com.fenvolix.zenlavio.model

import java.io.Serializable

import z8.c_2

/**
 * Serializable, so the nested OtherParty must be Serializable too.
 */
data class DeepLinkMetadata(
  val trigger: String,
  @c_2("entry_type")
  val entryType: String,
  @c_2("other_party")
  val otherParty: OtherParty
) : Serializable {

  data class OtherParty(
    @c_2("image_url")
    val imageUrl: String,
    val id: String,
    val name: String
  ) : Serializable
}

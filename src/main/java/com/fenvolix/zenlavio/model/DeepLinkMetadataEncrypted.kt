/*
 * Holds an encrypted deep-link payload as three strings and an iteration count.
 */
package com.fenvolix.zenlavio.model

import java.io.Serializable

data class DeepLinkMetadataEncrypted(
  val iv: String,
  val tag: String,
  val encrypted: String,
  val iterations: Int
) : Serializable

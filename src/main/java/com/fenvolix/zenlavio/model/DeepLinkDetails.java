/*
 * Holds where a deep link should lead: a target screen plus optional plain and encrypted metadata,
 * all changeable through setters. The destination is kept non-null, while both metadata fields
 * start null and accept null.
 */
package com.fenvolix.zenlavio.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkDetails {
   private NoonlightScreen deepLinkDestination;
   private DeepLinkMetadata deepLinkMetadata;
   private DeepLinkMetadataEncrypted deepLinkMetadataEncrypted;

   public DeepLinkDetails() {
      // The destination starts at None, so getDeepLinkDestination returns a value before any
      // setter runs.
      this.deepLinkDestination = NoonlightScreen.None;
   }

   public final NoonlightScreen getDeepLinkDestination() {
      return this.deepLinkDestination;
   }

   public final DeepLinkMetadata getDeepLinkMetadata() {
      return this.deepLinkMetadata;
   }

   public final DeepLinkMetadataEncrypted getDeepLinkMetadataEncrypted() {
      return this.deepLinkMetadataEncrypted;
   }

   public final void setDeepLinkDestination(NoonlightScreen deepLinkDestination) {
      // Throws NullPointerException on null, which keeps the destination non-null.
      Intrinsics.checkNotNullParameter(deepLinkDestination, "<set-?>");
      this.deepLinkDestination = deepLinkDestination;
   }

   public final void setDeepLinkMetadata(DeepLinkMetadata deepLinkMetadata) {
      this.deepLinkMetadata = deepLinkMetadata;
   }

   public final void setDeepLinkMetadataEncrypted(DeepLinkMetadataEncrypted deepLinkMetadataEncrypted) {
      this.deepLinkMetadataEncrypted = deepLinkMetadataEncrypted;
   }
}

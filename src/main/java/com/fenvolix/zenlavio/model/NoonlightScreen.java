/*
 * Lists the screens a deep link can target, each paired with the path string used for it.
 */
package com.fenvolix.zenlavio.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoonlightScreen {
   None("None"),
   Timeline("view/timeline"),
   /**
    * This path nests under the Timeline path by adding /entry.
    */
   TimelineEntry("view/timeline/entry");

   /**
    * Built once from values() and returned by getEntries.
    */
   private static final EnumEntries<NoonlightScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

   private final String deepLinkPath;

   private NoonlightScreen(String deepLinkPath) {
      this.deepLinkPath = deepLinkPath;
   }

   public static EnumEntries<NoonlightScreen> getEntries() {
      return $ENTRIES;
   }

   public final String getDeepLinkPath() {
      return this.deepLinkPath;
   }
}

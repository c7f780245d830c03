package app.di;

import qc.ProviderConfig;

/**
 * Holds one ProviderConfig, set only at construction.
 */
public final class ProviderHolder {
   public final ProviderConfig config;

   public ProviderHolder(ProviderConfig config) {
      this.config = config;
   }
}

/*
 * Gson model pairing an integration type with whether it is switched on, written as "type" and
 * "is_integrated"; IIntegrationApi posts it to enable an integration and reads one back.
 */
package com.fenvolix.zenlavio.model;

import com.fenvolix.zenlavio.util.IntegrationType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Integration {
  @SerializedName("type")
  @Expose
  private IntegrationType type;

  @SerializedName("is_integrated")
  @Expose
  private Boolean isIntegrated;

  public Integration() {}

  public Integration(IntegrationType type, Boolean isIntegrated) {
    this.type = type;
    this.isIntegrated = isIntegrated;
  }

  public Boolean getIntegrated() {
    return isIntegrated;
  }

  public IntegrationType getType() {
    return type;
  }

  public void setIntegrated(Boolean integrated) {
    isIntegrated = integrated;
  }

  public void setType(IntegrationType type) {
    this.type = type;
  }
}

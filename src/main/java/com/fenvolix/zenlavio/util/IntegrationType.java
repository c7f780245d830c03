/*
 * Integration kinds with a Gson wire name, plus conversions to and from that exact, case-sensitive
 * string; null input or an unknown string gives null.
 */
package com.fenvolix.zenlavio.util;

import com.google.gson.annotations.SerializedName;

public enum IntegrationType {
  @SerializedName("TASER_PULSE_PLUS")
  TASER_PULSE_PLUS;

  public static IntegrationType fromString(String s) {
    if (s == null) {
      return null;
    }

    switch(s) {
      case "TASER_PULSE_PLUS":
        return TASER_PULSE_PLUS;
      default:
        return null;
    }
  }

  /**
   * Static overload, not an override of Enum.toString.
   */
  public static String toString(IntegrationType i) {
    if (i == null) {
      return null;
    }

    switch(i) {
      case TASER_PULSE_PLUS:
        return "TASER_PULSE_PLUS";
      default:
        return null;
    }
  }
}

/*
 * Supplies a new l_2 from m_2().a(), and an AESUtil given a PBKDF2 key-derivation name and an
 * AES-GCM transformation.
 */
package com.fenvolix.zenlavio.util;

import M3.l_2;
import M3.m_2;

public final class UtilityModule {

    public l_2 provideGsonBasic() {
        return new m_2().a();
    }

    public AESUtil provideAesUtilWithHmacSHA512() {
        return new AESUtil("PBKDF2WithHmacSHA512", "AES/GCM/NoPadding");
    }

}

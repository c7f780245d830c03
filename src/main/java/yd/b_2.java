/*
 * Pairs an a_2 algorithm identifier with private key bytes held in an n0_2 and converts both to
 * and from a two-element sequence. getInstance returns an existing instance unchanged and null for
 * null. Otherwise it requires exactly two elements, read in order as algorithm then key. b()
 * writes them back in that same order. parseKey turns the stored bytes into an s_2 object.
 */
package yd;

import java.io.IOException;
import java.util.Enumeration;

import sd.g_2;
import sd.m_2;
import sd.n0_2;
import sd.s_2;
import sd.v_2;
import sd.y0_2;

public final class b_2 extends m_2 {
    public a_2 algorithm;
    public n0_2 privateKey;

    public b_2(a_2 algorithm, m_2 key) throws IOException {
        // Only bytes derived from the key's b() result are kept, not the key object itself, and
        // this constructor declares IOException for that step.
        this.privateKey = new n0_2(0, key.b().g());
        this.algorithm = algorithm;
    }

    public static b_2 getInstance(Object obj) {
        if (obj instanceof b_2) {
            return (b_2) obj;
        }
        if (obj != null) {
            v_2 sequence = v_2.r(obj);
            b_2 keyInfo = new b_2();
            // Any other size throws; for example, a one-element sequence gives "Bad sequence size:
            // 1".
            if (sequence.size() == 2) {
                Enumeration elements = sequence.t();
                keyInfo.algorithm = a_2.getInstance(elements.nextElement());
                keyInfo.privateKey = n0_2.s(elements.nextElement());
                return keyInfo;
            }
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        return null;
    }

    @Override
    public final s_2 b() {
        g_2 vector = new g_2(2);
        vector.a(this.algorithm);
        vector.a(this.privateKey);
        y0_2 derSequence = new y0_2(vector, 0);
        derSequence.h = -1;
        return derSequence;
    }

    // Parses the stored key bytes as an ASN.1 object
    public final s_2 parseKey() throws IOException {
        // The bytes are parsed on every call, so a malformed key surfaces here as an IOException
        // and not at construction.
        return s_2.m(this.privateKey.r());
    }

    public b_2(a_2 algorithm, byte[] keyBytes) {
        this.privateKey = new n0_2(0, keyBytes);
        this.algorithm = algorithm;
    }

    public b_2() {
    }
}

/*
 * Models an algorithm identifier as an algorithm element plus an optional parameters element.
 * getInstance returns an existing instance unchanged and null for null. Otherwise it reads a
 * sequence of one or two elements and throws IllegalArgumentException for any other size. b()
 * writes the algorithm, then the parameters only when present, into a new sequence object.
 */
package yd;

import sd.f_2;
import sd.g_2;
import sd.m_2;
import sd.p_2;
import sd.s_2;
import sd.v_2;
import sd.y0_2;

public final class a_2 extends m_2 {
    public p_2 algorithm;
    public f_2 parameters;

    public a_2(p_2 algorithm) {
        this.algorithm = algorithm;
    }

    public static a_2 getInstance(Object obj) {
        if (obj instanceof a_2) {
            return (a_2) obj;
        }
        if (obj != null) {
            v_2 sequence = v_2.r(obj);
            a_2 algorithmIdentifier = new a_2();
            // A three-element sequence fails here with the message "Bad sequence size: 3", and so
            // does an empty one with 0.
            if (sequence.size() < 1 || sequence.size() > 2) {
                throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
            }
            algorithmIdentifier.algorithm = p_2.r(sequence.s(0));
            // The parameters element is optional
            if (sequence.size() == 2) {
                algorithmIdentifier.parameters = sequence.s(1);
            } else {
                // A one-element sequence leaves parameters null, so b() later writes only the
                // algorithm.
                algorithmIdentifier.parameters = null;
            }
            return algorithmIdentifier;
        }
        return null;
    }

    @Override
    public final s_2 b() {
        g_2 vector = new g_2(2);
        vector.a(this.algorithm);
        f_2 encodable = this.parameters;
        if (encodable != null) {
            vector.a(encodable);
        }
        y0_2 derSequence = new y0_2(vector, 0);
        derSequence.h = -1;
        return derSequence;
    }

    public a_2(p_2 algorithm, m_2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public a_2() {
    }
}

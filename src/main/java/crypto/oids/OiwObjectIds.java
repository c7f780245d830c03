/*
 * Builds ASN.1 object identifiers when the interface is initialized, and its two static fields run
 * their builder methods in declaration order.
 */
package crypto.oids;

import asn1.ASN1ObjectIdentifier;

public interface OiwObjectIds {
    /**
     * This holds the identifier that createSha1Oid returns.
     */
    public static final ASN1ObjectIdentifier sha1Oid = createSha1Oid();
    /**
     * This is set to true once initialize has built its identifiers, which happens only after
     * sha1Oid has been assigned.
     */
    public static final boolean initialized = initialize();

    static ASN1ObjectIdentifier createSha1Oid() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        new ASN1ObjectIdentifier("1.3.14.3.2.6");
        new ASN1ObjectIdentifier("1.3.14.3.2.7");
        new ASN1ObjectIdentifier("1.3.14.3.2.8");
        new ASN1ObjectIdentifier("1.3.14.3.2.9");
        new ASN1ObjectIdentifier("1.3.14.3.2.17");
        return new ASN1ObjectIdentifier("1.3.14.3.2.26");
    }

    static boolean initialize() {
        new ASN1ObjectIdentifier("1.3.14.3.2.27");
        new ASN1ObjectIdentifier("1.3.14.3.2.29");
        new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}

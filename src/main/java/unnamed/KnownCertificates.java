/*
 * Holds a fixed array of two certificate byte wrappers, one PrimaryCertificate and one
 * SecondaryCertificate, built once when the class loads.
 */
package unnamed;

import unnamed.Certificates.BytesWrapper;

final class KnownCertificates {
    static final BytesWrapper[] certificates = new BytesWrapper[]{
            new PrimaryCertificate(BytesWrapper.toBytes("")),
            new SecondaryCertificate(BytesWrapper.toBytes(""))};
}

package app.ads

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size

/**
 * <h3 style="color:#000000;">Hostname verifier for TLS certificate validation.</h3>
 *
 * <p style="color:#000000;">
 * Implements hostname matching logic for HTTPS connections based on
 * subjectAltName entries in X.509 certificates.
 * Supports DNS name and IP address matching; ASCII host names are compared in lowercase.
 * </p>
 */
object CertHostnameVerifier : HostnameVerifier {

    /**
     * <h3 style="color:#000000;">Extracts all hostnames from a certificate.</h3>
     *
     * <p style="color:#000000;">
     * Collects both IP addresses and DNS names defined in the certificate's subjectAltName extension.
     * </p>
     *
     * @param certificate X.509 certificate to inspect
     * @return combined list of IP and DNS subject alternative names
     */
    fun allHostNames(certificate: X509Certificate): List<String> =
        getNamesOfType(certificate, ALT_IPA_NAME) + getNamesOfType(certificate, ALT_DNS_NAME)

    /**
     * The subjectAltName type tags from X.509 (RFC 5280): 2 is dNSName and 7 is iPAddress.
     */
    private const val ALT_DNS_NAME = 2
    private const val ALT_IPA_NAME = 7

    /**
     * <h3 style="color:#000000;">Normalizes hostname to lowercase form.</h3>
     *
     * <p style="color:#000000;">
     * Applies lowercase transformation only when the hostname consists of ASCII characters only.
     * </p>
     *
     * @param host hostname to normalize
     * @return normalized hostname
     */
    fun normalizeHost(host: String): String {
        // Locale.US keeps lowercasing the same on every device. Under a Turkish locale, for
        // example, "I" would become a dotless i.
        return if (host.isAsciiOnly()) host.lowercase(Locale.US) else host
    }

    /**
     * <h3 style="color:#000000;">Extracts certificate alternative names by type.</h3>
     *
     * <p style="color:#000000;">
     * Reads subjectAltName entries from certificate and filters by specified type constant.
     * </p>
     *
     * @param certificate X.509 certificate
     * @param type alternative name type (DNS or IP)
     * @return list of matching names
     */
    fun getNamesOfType(certificate: X509Certificate, type: Int): List<String> {
        return try {
            // A certificate with no subjectAltName extension yields no names, so it matches
            // nothing.
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()

            subjectAltNames.mapNotNull { entry ->
                if (entry == null || entry.size < 2) return@mapNotNull null
                if (entry[0] != type) return@mapNotNull null

                entry[1] as String?
            }
        } catch (e: CertificateParsingException) {
            // A certificate whose names cannot be parsed is treated as having none.
            emptyList()
        }
    }

    /**
     * The UTF-8 byte count equals the char count only for pure ASCII: "é" has length 1 but takes 2
     * bytes.
     */
    fun String.isAsciiOnly(): Boolean = length == utf8Size().toInt()

    /**
     * <h3 style="color:#000000;">Verifies hostname against certificate subjectAltNames.</h3>
     *
     * <p style="color:#000000;">
     * Selects IP address or DNS name matching based on hostname format.
     * </p>
     *
     * @param hostName hostname to verify
     * @param certificate X.509 certificate
     * @return true if hostname matches certificate
     */
    fun verifyHostname(hostName: String, certificate: X509Certificate): Boolean {
        // Hosts that canParseAsIpAddress accepts are compared against IP entries. Every other host is
        // compared against DNS entries.
        return if (hostName.canParseAsIpAddress()) {
            verifyIpName(hostName, certificate)
        } else {
            verifyDnsName(hostName, certificate)
        }
    }

    fun matchDomainPattern(host: String?, pattern: String?): Boolean {
        if (host.isNullOrEmpty() ||
            host.startsWith(".") ||
            host.endsWith("..")
        ) {
            // Invalid host name
            return false
        }
        if (pattern.isNullOrEmpty() ||
            pattern.startsWith(".") ||
            pattern.endsWith("..")
        ) {
            // Invalid pattern
            return false
        }

        // Normalize hostname and pattern into a fully-qualified
        // domainname.
        // empty strings should already been tested

        val normalizedHost = host.let {
            // A trailing dot is added so that "example.com" and "example.com." compare equal.
            if (!it.endsWith('.')) it + '.' else it
        }

        val normalizedPattern = pattern.let {
            if (!it.endsWith('.')) it + '.' else it
        }.let {
            // Only the pattern is lowercased here. verifyDnsName lowercases the host before
            // calling.
            normalizeHost(it)
        }

        if (!normalizedPattern.contains("*")) {
            // Not a wildcard pattern, so do an exact match.
            return normalizedHost == normalizedPattern
        }

        if (!normalizedPattern.startsWith("*.") ||
            normalizedPattern.indexOf('*', 1) != -1
        ) {
            // Asterisk is only accepted in the first label
            return false
        }

        // A host shorter than the pattern cannot match, e.g. "a.com." against "*.a.com.".
        if (normalizedHost.length < normalizedPattern.length) {
            return false
        }

        // A bare "*." would match every single-label host.
        if ("*." == normalizedPattern) {
            return false
        }

        // cut off the "*" from the pattern, and test if the remains matches
        val suffix = normalizedPattern.substring(1)
        if (!normalizedHost.endsWith(suffix)) {
            return false
        }

        // if it is the same, we are done.
        if (normalizedHost.length <= suffix.length) {
            return true
        }

        // it must contain a "." between the part that gets replaced by
        // the wildcard. check that, otherwise the wildcard matches
        // overlapping domains.

        val prefixLength = normalizedHost.length - suffix.length
        return normalizedHost.lastIndexOf('.', prefixLength - 1) == -1
    }

    fun verifyDnsName(hostName: String, certificate: X509Certificate): Boolean {
        val asciiHost = normalizeHost(hostName)

        return getNamesOfType(certificate, ALT_DNS_NAME)
            .any { alternateName ->
                matchDomainPattern(host = asciiHost, pattern = alternateName)
            }
    }

    fun verifyIpName(hostName: String, certificate: X509Certificate): Boolean {
        val ip = hostName.toCanonicalHost()
        return getNamesOfType(certificate, ALT_IPA_NAME).any {
            ip == it.toCanonicalHost()
        }
    }

    override fun verify(hostName: String, session: SSLSession): Boolean {
        // Non-ASCII host names are rejected before any certificate is read.
        if (!hostName.isAsciiOnly()) return false
        return try {
            // peerCertificates throws SSLPeerUnverifiedException, an SSLException, for an
            // unverified peer, which gives false.
            val certificate = session.peerCertificates[0] as X509Certificate
            verifyHostname(hostName, certificate)
        } catch (e: SSLException) {
            false
        }
    }
}

package energy.octopus.network.model

import fa0.p_2

import fm0.h_2

/**
 * checksum is a body property, so equals and toString skip it; copy recomputes it.
 */
data class ProvisioningCert(
    val id: String,
    val pem: String,
    val privateKey: String,
    val publicKey: String,
) {
    // Lowercase string derived from the PEM followed by the private key.
    val checksum: String = h_2.D
        .e(p_2.t(pem + privateKey).copyOf())
        .E()
        .s()
        .lowercase()
}

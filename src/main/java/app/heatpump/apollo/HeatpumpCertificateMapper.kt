/*
 * Turns the certificate-bundle mutation payload into a ProvisioningClaimBundle, replacing any
 * missing payload, bundle or field with an empty string, so callers get a non-null bundle.
 */
package app.heatpump.apollo

import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import heatpump.model.ProvisioningClaimBundle

internal object HeatpumpCertificateMapper {
    fun mapCertificate(
        certificate: OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate?,
    ): ProvisioningClaimBundle {
        return certificate.toProvisioningClaimBundle()
    }

    /**
     * Null-safe at each level: a null receiver or a null provisioningClaimBundle yields three
     * empty strings, and awsIotHostname becomes endpointAddress.
     */
    private fun OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate?.toProvisioningClaimBundle(): ProvisioningClaimBundle {
        val bundle = this?.provisioningClaimBundle
        return ProvisioningClaimBundle(
            certificate = bundle?.certificate.orEmpty(),
            encryptedPrivateKey = bundle?.encryptedPrivateKey.orEmpty(),
            endpointAddress = bundle?.awsIotHostname.orEmpty(),
        )
    }
}

/*
 * Converts the object returned by the provisioning claim certificate request, which holds one
 * nullable provisioningClaimBundle. It sits between ClaimCertificateAdapter, which reads the
 * mutation's Data, and CertificateBundleAdapter, which reads the bundle's three strings. Each hop
 * adds obj() for the braces and nullable() for a JSON null.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProvisioningClaimBundleAdapter: Adapter<OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate {

        // Left null if the key is absent, so an empty object {} yields a wrapper with a null
        // bundle rather than an error.
        var provisioningClaimBundle: OctoHeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle? = null;

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> provisioningClaimBundle = CertificateBundleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate(
            provisioningClaimBundle = provisioningClaimBundle
        );
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate
    ) {
        writer.name("provisioningClaimBundle")
        CertificateBundleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.provisioningClaimBundle)
    }

    private val RESPONSE_NAMES = listOf("provisioningClaimBundle")

}

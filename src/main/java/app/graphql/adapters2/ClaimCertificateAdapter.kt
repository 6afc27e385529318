/*
 * Reads and writes the top-level Data of the certificate bundle mutation. Its single field,
 * octoHeatPumpRequestProvisioningClaimCertificate, is delegated to ProvisioningClaimBundleAdapter,
 * which in turn hands the bundle to CertificateBundleAdapter. Each level wraps the next with obj()
 * for the object braces and nullable(), so a JSON null at that level yields null instead of an
 * error.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClaimCertificateAdapter : Adapter<OctoHeatPumpGetCertificateBundleMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetCertificateBundleMutation.Data {
        // Stays null if the key never appears, so Data holds null both for an absent field and for
        // an explicit null.
        var requestProvisioningClaimCertificate: OctoHeatPumpGetCertificateBundleMutation.OctoHeatPumpRequestProvisioningClaimCertificate? =
            null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> requestProvisioningClaimCertificate =
                    ProvisioningClaimBundleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OctoHeatPumpGetCertificateBundleMutation.Data(
            octoHeatPumpRequestProvisioningClaimCertificate = requestProvisioningClaimCertificate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetCertificateBundleMutation.Data,
    ) {
        writer.name("octoHeatPumpRequestProvisioningClaimCertificate")
        ProvisioningClaimBundleAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.octoHeatPumpRequestProvisioningClaimCertificate)
    }

    /**
     * Index 0 here matches the single when branch in fromJson; any other index ends the loop.
     */
    private val RESPONSE_NAMES = listOf("octoHeatPumpRequestProvisioningClaimCertificate")
}

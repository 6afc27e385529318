package app.graphql.adapters2

import account.tariffcodes.HeatPumpGetCertificateBundleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Wraps a single nullable bundle with nothing required. An empty object reads as a certificate
 * with a null bundle.
 */
object ProvisioningClaimBundleAdapter: Adapter<HeatPumpGetCertificateBundleMutation.ProvisioningClaimCertificate> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HeatPumpGetCertificateBundleMutation.ProvisioningClaimCertificate {

        var provisioningClaimBundle: HeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle? = null;

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // selectName returns the position in RESPONSE_NAMES, so branch 0 must stay in step
                // with that list's only entry.
                0 -> provisioningClaimBundle = CertificateBundleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatPumpGetCertificateBundleMutation.ProvisioningClaimCertificate(
            provisioningClaimBundle = provisioningClaimBundle
        );
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatPumpGetCertificateBundleMutation.ProvisioningClaimCertificate
    ) {
        writer.name("provisioningClaimBundle")
        CertificateBundleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.provisioningClaimBundle)
    }

    private val RESPONSE_NAMES = listOf("provisioningClaimBundle")

}

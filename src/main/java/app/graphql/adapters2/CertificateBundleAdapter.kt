/*
 * Converts the provisioning claim bundle, three nullable strings, between JSON and
 * ProvisioningClaimBundle. fromJson fills each field as its name appears, in any order, and builds
 * the object once selectName stops returning a known index. toJson writes the same three keys.
 * ProvisioningClaimBundleAdapter wraps this adapter with obj() for the surrounding braces and
 * nullable() for a null bundle.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CertificateBundleAdapter: Adapter<OctoHeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle {

        // All three start null, so a field missing from the response stays null. No require check
        // is made here.
        var certificate: String? = null
        var encryptedPrivateKey: String? = null
        var awsIotHostname: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> certificate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> encryptedPrivateKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> awsIotHostname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OctoHeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle(
            certificate = certificate,
            encryptedPrivateKey = encryptedPrivateKey,
            awsIotHostname = awsIotHostname
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetCertificateBundleMutation.ProvisioningClaimBundle
    ) {
        writer.name("certificate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificate)
        writer.name("encryptedPrivateKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.encryptedPrivateKey)
        writer.name("awsIotHostname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.awsIotHostname)
    }

    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are numbered to match it.
     */
    private val RESPONSE_NAMES = listOf("certificate", "encryptedPrivateKey", "awsIotHostname")
}

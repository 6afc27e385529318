/*
 * Describes one GraphQL mutation that asks the backend for a heat pump provisioning claim
 * certificate for an account, optionally narrowed to a property, and holds the typed shape of its
 * reply. Apollo calls serializeVariables to write the three constructor values as request
 * variables, sends DOCUMENT or the id, and parses the response through ADAPTER into the nested
 * Data, HeatPumpRequestProvisioningClaimCertificate and ProvisioningClaimBundle classes. Each
 * level of the result may be null, so callers must check every step before reading the
 * certificate, key or hostname.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CertificateBundleDataAdapter
import unnamed.CertificateBundleSelections
import unnamed.MutationVariablesSerializer
import unnamed.ProvisioningClaimRequestParameters
import unnamed.StringType

/**
 * Retrieves the provisioning claim certificate bundle.
 */
data class OctoHeatPumpGetCertificateBundleMutation(
    public val accountNumber: String,
    public val propertyId: String?,
    public val requestParameters: ProvisioningClaimRequestParameters,
) : Mutation<OctoHeatPumpGetCertificateBundleMutation.Data> {
    /**
     * Apollo sends this identifier in place of DOCUMENT when persisted queries are used, so it
     * must change whenever the document text changes.
     */
    public override fun id(): String = "0873d2e0eb69b0baa36d6f55aae5037b55688b541658563b560a7ad16c05d95e"

    public override fun document(): String = DOCUMENT

    /**
     * Must equal the operation name written inside DOCUMENT.
     */
    public override fun name(): String = "OctoHeatPumpGetCertificateBundle"

    public override fun adapter(): Adapter<Data> = ADAPTER

    public override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean,
    ) {
        // Variables are written by a shared serializer that receives this instance, so a new
        // constructor parameter also needs handling there; propertyId stays nullable to match the
        // optional ID variable.
        MutationVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * A null field here is distinct from a bundle that has null contents, so callers need both
     * checks.
     */
    public data class Data(
        public val heatPumpRequestProvisioningClaimCertificate: HeatPumpRequestProvisioningClaimCertificate?,
    ) : Mutation.Data

    public data class HeatPumpRequestProvisioningClaimCertificate(
        public val __typename: String,
        public val provisioningClaimBundle: ProvisioningClaimBundle?,
    )

    /**
     * The three payload fields are nullable one by one, so a bundle can arrive with a certificate
     * but without a key or hostname.
     */
    public data class ProvisioningClaimBundle(
        public val __typename: String,
        public val certificate: String?,
        public val encryptedPrivateKey: String?,
        public val awsIotHostname: String?,
    )

    public companion object {
        /**
         * The minimized GraphQL document.
         */
        public val DOCUMENT: String
            get() = "mutation OctoHeatPumpGetCertificateBundle(${'$'}accountNumber: String!, ${'$'}propertyId: ID, ${'$'}requestParameters: ProvisioningClaimRequestParameters!) { heatPumpRequestProvisioningClaimCertificate(accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId, requestParameters: ${'$'}requestParameters) { __typename provisioningClaimBundle { __typename certificate encryptedPrivateKey awsIotHostname } } }"

        /**
         * The root field is named "data" and carries the selections that Apollo walks when it
         * reads or normalizes the response.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", StringType.compiledType()).selections(CertificateBundleSelections.rootSelections()).build()

        private val ADAPTER: Adapter<Data> = CertificateBundleDataAdapter.obj()
    }
}

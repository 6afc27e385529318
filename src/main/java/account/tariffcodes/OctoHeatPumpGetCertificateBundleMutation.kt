/*
 * Sends a GraphQL mutation that asks the server for a provisioning claim certificate bundle for an
 * account and, optionally, a property. Apollo takes the operation text from document(), writes the
 * three constructor properties as variables through AccountRequestSerializer, and parses the reply
 * with ClaimCertificateAdapter into Data, then OctoHeatPumpRequestProvisioningClaimCertificate,
 * then ProvisioningClaimBundle. Every level of that reply is nullable, so a caller must check each
 * one before using the certificate, the encrypted key or the hostname.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.AccountRequestSerializer
import app.graphql.adapters2.ClaimCertificateAdapter
import app.graphql4.OctoHeatPumpRequestProvisioningClaimCertificateSelection
import app.energy.control.OperationInputs
import app.energy.control.ProvisioningClaimRequestParameters

/**
 * propertyId is the only nullable input; it maps to $propertyId, which the document declares as
 * the optional type ID.
 */
data class OctoHeatPumpGetCertificateBundleMutation(
	val accountNumber: String,
	val propertyId: String?,
	val requestParameters: ProvisioningClaimRequestParameters,
) : Mutation<OctoHeatPumpGetCertificateBundleMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return ClaimCertificateAdapter.obj()
    }

    override fun id(): String {
        // Fixed identifier returned to Apollo as it stands, not derived from document().
        return "cd4c887bfb29b8ea5547fde661559bc97d5c2cc0141b80a2523eb800d4a10b23"
    }

    override fun document(): String {
        return OperationDocument.document()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Apollo calls this while building the request body; the writer receives this whole object
        // and the flags unchanged.
        AccountRequestSerializer.writeAccountRequest(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", OperationInputs.mutationType).selections(OctoHeatPumpRequestProvisioningClaimCertificateSelection.selections).build()
    }

    override fun name(): String {
        return "OctoHeatPumpGetCertificateBundle"
    }

    data class Data(val octoHeatPumpRequestProvisioningClaimCertificate: OctoHeatPumpRequestProvisioningClaimCertificate?) : Mutation.Data

    data class OctoHeatPumpRequestProvisioningClaimCertificate(val provisioningClaimBundle: ProvisioningClaimBundle?)

    /**
     * All three fields are nullable strings, so a bundle can arrive partly filled; the private key
     * comes back encrypted and is not decrypted in this code.
     */
    data class ProvisioningClaimBundle(val certificate: String?, val encryptedPrivateKey: String?, val awsIotHostname: String?)

    companion object OperationDocument {
        fun document(): String {
            // $accountNumber and $requestParameters are required, $propertyId may be omitted or
            // null; the selection asks only for the three bundle fields.
            return "mutation OctoHeatPumpGetCertificateBundle(\$accountNumber: String!, \$propertyId: ID, \$requestParameters: ProvisioningClaimRequestParameters!) { octoHeatPumpRequestProvisioningClaimCertificate(accountNumber: \$accountNumber, propertyId: \$propertyId, requestParameters: \$requestParameters) { provisioningClaimBundle { certificate encryptedPrivateKey awsIotHostname } } }"
        }
    }
}

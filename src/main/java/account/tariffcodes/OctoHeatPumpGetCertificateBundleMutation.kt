package account.tariffcodes

import app.graphql.adapters2.AccountRequestSerializer
import app.graphql.adapters2.ClaimCertificateAdapter
import app.graphql4.OctoHeatPumpRequestProvisioningClaimCertificateSelection
import app.energy.control.OperationInputs
import app.energy.control.ProvisioningClaimRequestParameters

/**
 * Requesting a provisioning claim certificate. propertyId may be null because the document
 * declares $propertyId as optional, while accountNumber and requestParameters are required.
 */
data class OctoHeatPumpGetCertificateBundleMutation(
	val accountNumber: String,
	val propertyId: String?,
	val requestParameters: ProvisioningClaimRequestParameters,
) : M4.Q_2<OctoHeatPumpGetCertificateBundleMutation.Data> {
    override fun a(): M4.a_2<Data> {
        return M4.b_2.d(ClaimCertificateAdapter, false)
    }

    override fun b(): String {
        return "cd4c887bfb29b8ea5547fde661559bc97d5c2cc0141b80a2523eb800d4a10b23"
    }

    override fun c(): String {
        return OperationDocument.document()
    }

    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        // The values sent for the three document variables come from this object through
        // AccountRequestSerializer.
        AccountRequestSerializer.writeAccountRequest(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t {
        return M4.t.a_2("data", OperationInputs.mutationType).e(OctoHeatPumpRequestProvisioningClaimCertificateSelection.selections).c()
    }

    override fun f(): String {
        return "OctoHeatPumpGetCertificateBundle"
    }

    /**
     * Null is allowed at the root field, at provisioningClaimBundle and at each bundle field, so
     * check every level.
     */
    data class Data(val octoHeatPumpRequestProvisioningClaimCertificate: OctoHeatPumpRequestProvisioningClaimCertificate?) : M4.Q_2.a_2

    data class OctoHeatPumpRequestProvisioningClaimCertificate(val provisioningClaimBundle: ProvisioningClaimBundle?)

    /**
     * Every field is nullable, so a bundle can arrive incomplete; check certificate,
     * encryptedPrivateKey and awsIotHostname before use.
     */
    data class ProvisioningClaimBundle(val certificate: String?, val encryptedPrivateKey: String?, val awsIotHostname: String?)

    companion object OperationDocument {
        fun document(): String {
            return "mutation OctoHeatPumpGetCertificateBundle(\$accountNumber: String!, \$propertyId: ID, \$requestParameters: ProvisioningClaimRequestParameters!) { octoHeatPumpRequestProvisioningClaimCertificate(accountNumber: \$accountNumber, propertyId: \$propertyId, requestParameters: \$requestParameters) { provisioningClaimBundle { certificate encryptedPrivateKey awsIotHostname } } }"
        }
    }
}

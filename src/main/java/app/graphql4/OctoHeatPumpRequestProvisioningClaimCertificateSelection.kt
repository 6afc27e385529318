package app.graphql4

import app.energy.control.OperationInputs
import app.energy.control.ProvisioningClaimBundleType
import app.energy.control.RequestProvisioningClaimCertificateDefinition
import app.energy.control.StringType

object OctoHeatPumpRequestProvisioningClaimCertificateSelection {
  public val selections: List<M4.z_2>

  init {
    // Takes accountNumber, propertyId and requestParameters. The bundle returns the certificate,
    // the private key in encrypted form, and the AWS IoT hostname together.
    selections = listOf(M4.t.a_2("octoHeatPumpRequestProvisioningClaimCertificate",
        RequestProvisioningClaimCertificateDefinition.schema).b(listOf(M4.p_2.a_2(OperationInputs.accountNumber).b(M4.B_2("accountNumber")).a(), M4.p_2.a_2(OperationInputs.propertyId).b(M4.B_2("propertyId")).a(), M4.p_2.a_2(OperationInputs.requestParameters).b(M4.B_2("requestParameters")).a())).e(listOf(M4.t.a_2("provisioningClaimBundle",
        ProvisioningClaimBundleType.schema).e(listOf(M4.t.a_2("certificate", StringType.type).c(), M4.t.a_2("encryptedPrivateKey",
        StringType.type).c(), M4.t.a_2("awsIotHostname", StringType.type).c())).c())).c())
  }
}

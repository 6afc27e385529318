package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.OperationInputs
import app.energy.control.ProvisioningClaimBundleType
import app.energy.control.RequestProvisioningClaimCertificateDefinition
import app.energy.control.StringType

object OctoHeatPumpRequestProvisioningClaimCertificateSelection {
  public val selections: List<CompiledSelection>

  init {
    // Takes accountNumber, propertyId and requestParameters. The bundle returns the certificate,
    // the private key in encrypted form, and the AWS IoT hostname together.
    selections = listOf(CompiledField.Builder("octoHeatPumpRequestProvisioningClaimCertificate",
        RequestProvisioningClaimCertificateDefinition.schema).arguments(listOf(CompiledArgument.Builder(OperationInputs.accountNumber).value(CompiledVariable("accountNumber")).build(), CompiledArgument.Builder(OperationInputs.propertyId).value(CompiledVariable("propertyId")).build(), CompiledArgument.Builder(OperationInputs.requestParameters).value(CompiledVariable("requestParameters")).build())).selections(listOf(CompiledField.Builder("provisioningClaimBundle",
        ProvisioningClaimBundleType.schema).selections(listOf(CompiledField.Builder("certificate", StringType.type).build(), CompiledField.Builder("encryptedPrivateKey",
        StringType.type).build(), CompiledField.Builder("awsIotHostname", StringType.type).build())).c())).build())
  }
}

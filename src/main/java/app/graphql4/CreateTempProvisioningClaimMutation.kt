/*
 * Selects createTempProvisioningClaim with no arguments and reads back a single field,
 * tempProvisioningClaimCert.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.energy.control.CreateProvisioningClaimType
import app.energy.control.GenericScalarType

object CreateTempProvisioningClaimMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * The certificate is typed as a generic scalar, so it takes no sub-selection and its inner
     * shape is not described here.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("createTempProvisioningClaim", CreateProvisioningClaimType.type)
            .selections(listOf(
                CompiledField.Builder("tempProvisioningClaimCert", GenericScalarType.genericScalar).build()
            ))
            .build()
    )
}

package app.graphql4

import app.energy.control.CreateProvisioningClaimType
import app.energy.control.GenericScalarType

object CreateTempProvisioningClaimMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * Takes no arguments. tempProvisioningClaimCert is a generic scalar, so nothing is selected
     * beneath it.
     */
    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("createTempProvisioningClaim", CreateProvisioningClaimType.type)
            .e(listOf(
                M4.t.a_2("tempProvisioningClaimCert", GenericScalarType.genericScalar).c()
            ))
            .c()
    )
}

package app.graphql4

import app.energy.control.IdType
import app.energy.control.CallatoOnboardingInfoType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Requests callatoOnboardingInfo for one account, bound through the name "accountNumber". It
 * returns only the property id and first address line.
 */
object CallatoOnboardingInfoQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("callatoOnboardingInfo", CallatoOnboardingInfoType.type)
            .b(listOf(M4.p_2.a_2(QueryFields.accountNumber4).b(M4.B_2("accountNumber")).a()))
            .e(listOf(
                M4.t.a_2("propertyId", M4.v_2.b(IdType.type)).c(),
                M4.t.a_2("propertyAddressLine1", M4.v_2.b(StringType.type)).c()
            ))
            .c()
    )
}

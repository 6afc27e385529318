package app.graphql4

import app.energy.control.CallatoUsageInfoType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Same shape as the onboarding query, but it reads meterDeviceId, and its account argument uses
 * the constant accountNumber3.
 */
object CallatoUsageInfoQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("callatoUsageInfo", CallatoUsageInfoType.type)
            .b(listOf(M4.p_2.a_2(QueryFields.accountNumber3).b(M4.B_2("accountNumber")).a()))
            .e(listOf(
                M4.t.a_2("meterDeviceId", M4.v_2.b(StringType.type)).c(),
                M4.t.a_2("propertyAddressLine1", M4.v_2.b(StringType.type)).c()
            ))
            .c()
    )
}

package app.graphql4

import app.energy.control.AccountType
import app.energy.control.ElectricityAgreementType
import app.energy.control.ElectricityTariffType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * The account is looked up by the value bound to "accountNumber". Its electricityAgreements are
 * requested with no filter arguments.
 */
object AccountProductQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * Each of the five tariff branches asks only for productCode. A tariff whose __typename
     * matches none of them comes back with __typename alone and no productCode, so a new tariff
     * type needs its own branch here.
     */
    private val moduleList: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountType.account)
                .b(listOf(M4.p_2.a_2(QueryFields.accountNumber14).b(M4.B_2("accountNumber")).a()))
                .e(listOf(
                    M4.t.a_2("electricityAgreements", M4.v_2.a(ElectricityAgreementType.definition))
                        .e(listOf(
                            M4.t.a_2("tariff", ElectricityTariffType.electricityTariffType)
                                .e(listOf<M4.z_2>(
                                    M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                    M4.u_2.a_2("StandardTariff", listOf("StandardTariff")).b(listOf(M4.t.a_2("productCode", StringType.type).c())).a(),
                                    M4.u_2.a_2("DayNightTariff", listOf("DayNightTariff")).b(listOf(M4.t.a_2("productCode", StringType.type).c())).a(),
                                    M4.u_2.a_2("ThreeRateTariff", listOf("ThreeRateTariff")).b(listOf(M4.t.a_2("productCode", StringType.type).c())).a(),
                                    M4.u_2.a_2("HalfHourlyTariff", listOf("HalfHourlyTariff")).b(listOf(M4.t.a_2("productCode", StringType.type).c())).a(),
                                    M4.u_2.a_2("PrepayTariff", listOf("PrepayTariff")).b(listOf(M4.t.a_2("productCode", StringType.type).c())).a()
                                ))
                                .c()
                        ))
                        .c(),
                    M4.t.a_2("number", StringType.type).c(),
                    M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                ))
                .c()
        )
}

package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * Each of the five tariff branches asks only for productCode. A tariff whose __typename
     * matches none of them comes back with __typename alone and no productCode, so a new tariff
     * type needs its own branch here.
     */
    private val moduleList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountType.account)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.accountNumber14).value(CompiledVariable("accountNumber")).build()))
                .selections(listOf(
                    CompiledField.Builder("electricityAgreements", ElectricityAgreementType.definition.list())
                        .selections(listOf(
                            CompiledField.Builder("tariff", ElectricityTariffType.electricityTariffType)
                                .selections(listOf<CompiledSelection>(
                                    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                    CompiledFragment.Builder("StandardTariff", listOf("StandardTariff")).selections(listOf(CompiledField.Builder("productCode", StringType.type).build())).build(),
                                    CompiledFragment.Builder("DayNightTariff", listOf("DayNightTariff")).selections(listOf(CompiledField.Builder("productCode", StringType.type).build())).build(),
                                    CompiledFragment.Builder("ThreeRateTariff", listOf("ThreeRateTariff")).selections(listOf(CompiledField.Builder("productCode", StringType.type).build())).build(),
                                    CompiledFragment.Builder("HalfHourlyTariff", listOf("HalfHourlyTariff")).selections(listOf(CompiledField.Builder("productCode", StringType.type).build())).build(),
                                    CompiledFragment.Builder("PrepayTariff", listOf("PrepayTariff")).selections(listOf(CompiledField.Builder("productCode", StringType.type).build())).build()
                                ))
                                .c()
                        ))
                        .c(),
                    CompiledField.Builder("number", StringType.type).build(),
                    CompiledField.Builder("__typename", StringType.type.notNull()).build()
                ))
                .build()
        )
}

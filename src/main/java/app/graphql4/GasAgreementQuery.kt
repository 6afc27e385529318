/*
 * Builds the compiled selection tree for the gasAgreement field, bound to the agreementId
 * variable. The agreement is an interface, so the tree selects __typename plus one fragment per
 * concrete agreement type: a gas agreement is expanded to its tariff's standing charge and unit
 * rate, and an electricity agreement to its id only. Unlike the electricity agreement tree, the
 * gas tariff is selected as a plain field with no per-tariff fragments.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.AgreementInterfaceDefinition
import app.energy.control.FloatType
import app.energy.control.GasTariffTypeSchema
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.StringType

object GasAgreementQuery {

    /**
     * Selected only when the agreement turns out to be an ElectricityAgreementType.
     */
    private val gasAgreementId: List<CompiledSelection> =
        listOf(CompiledField.Builder("id", IntType.type).build())

    /**
     * Both tariff values are nullable floats requested directly on the tariff, with no type
     * condition.
     */
    private val gasAgreementTariff: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("standingCharge", FloatType.type).build(),
            CompiledField.Builder("unitRate", FloatType.type).build()
        )

    private val gasAgreementTariffField: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("tariff", GasTariffTypeSchema.type).selections(gasAgreementTariff).build()
        )

    /**
     * __typename sits beside the fragments so the parser can tell which type condition matched.
     */
    private val gasAgreementType: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("ElectricityAgreementType", listOf("ElectricityAgreementType")).selections(gasAgreementId).build(),
            CompiledFragment.Builder("GasAgreementType", listOf("GasAgreementType")).selections(gasAgreementTariffField).build()
        )

    // Root selections of the gasAgreement field, bound to the agreementId variable
    val gasAgreement: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("gasAgreement", AgreementInterfaceDefinition.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.gasAgreementAgreementId).value(CompiledVariable("agreementId")).build()))
                .selections(gasAgreementType)
                .build()
        )

    /**
     * Returns the same list as gasAgreement each time; nothing is rebuilt on access.
     */
    val gasAgreementSelections: List<CompiledSelection> get() = gasAgreement
}

/*
 * Builds the compiled selection tree for an agreement query from small nested lists. The public
 * selections field is the only entry point. Each private list is the child selection set of one
 * field, composed bottom-up: rate and timeslot fields feed unit-rate fragments, those feed the
 * agreement fields, and those feed the root agreement field. The order of declarations matters.
 * Object properties initialise top to bottom, so a list that refers to one declared later would
 * receive null.
 */
package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql2.AgreementType
import app.graphql2.DateScalar
import app.graphql2.DateTimeScalar
import app.graphql2.DecimalScalar
import app.graphql2.GrossRateInformationType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar
import app.graphql2.TimeOfUseTimeslotActivationRuleType
import app.graphql2.TimeOfUseTimeslotUnitRateType
import app.graphql2.TimeScalar
import app.graphql2.UnitRateForecastKind
import app.graphql2.UnitRateInformationType

object AgreementSelections {
    /**
     * These are the standing-charge rate fields. Only rateValidToDate may be null, and grossRate,
     * date and vatRate are non-null.
     */
    private val rateFields = listOf(
        CompiledField.Builder("grossRate", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("date", DateScalar.type.notNull()).build(),
        CompiledField.Builder("rateValidToDate", DateScalar.type).build(),
        CompiledField.Builder("vatRate", DecimalScalar.type.notNull()).build()
    )

    private val latestRateFields = listOf(
        CompiledField.Builder("latestGrossUnitRateCentsPerKwh", DecimalScalar.type.notNull()).build()
    )

    private val activeTimeFields = listOf(
        CompiledField.Builder("activeFromTime", TimeScalar.timeScalar.notNull()).build(),
        CompiledField.Builder("activeToTime", TimeScalar.timeScalar.notNull()).build()
    )

    /**
     * Each timeslot selects its name, its latest rate and its activation rules, and each rule
     * carries non-null start and end times.
     */
    private val timeslotFields = listOf(
        CompiledField.Builder("timeslotName", StringScalar.type.notNull()).build(),
        CompiledField.Builder("latestGrossUnitRateCentsPerKwh", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("timeslotActivationRules", TimeOfUseTimeslotActivationRuleType.type.list().notNull())
            .selections(activeTimeFields).build()
    )

    /**
     * `.list().notNull()` makes the list itself non-null while its items stay nullable. This is
     * the reverse of unitRateForecast further down.
     */
    private val ratesFields = listOf(
        CompiledField.Builder("rates", TimeOfUseTimeslotUnitRateType.type.list().notNull())
            .selections(timeslotFields).build()
    )

    /**
     * __typename is selected beside the two fragments so the reply states which concrete type came
     * back. Only the matching fragment's fields will be present: a latest rate for the simple
     * kind, or timeslot rates for the time-of-use kind.
     */
    private val unitRateInformationFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SimpleProductUnitRateInformation", listOf("SimpleProductUnitRateInformation"))
            .selections(
                latestRateFields
            )
            .build(),
        CompiledFragment.Builder("TimeOfUseProductUnitRateInformation", listOf("TimeOfUseProductUnitRateInformation"))
            .selections(
                ratesFields
            )
            .build()
    )

    /**
     * The outer fragment lists both concrete types as possible types. Either kind of reply
     * therefore enters the nested fragments, and those pick the matching branch.
     */
    private val unitRateInformationUnionFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "UnitRateInformation",
            listOf("SimpleProductUnitRateInformation", "TimeOfUseProductUnitRateInformation")
        )
            .selections(
                unitRateInformationFields
            ).build()
    )

    /**
     * This is the slimmer timeslot shape used for forecasts. It carries a name and a latest rate,
     * with no activation rules.
     */
    private val timeOfUseTimeslotFields = listOf(
        CompiledField.Builder("timeslotName", StringScalar.type.notNull()).build(),
        CompiledField.Builder("latestGrossUnitRateCentsPerKwh", DecimalScalar.type.notNull()).build()
    )

    private val timeOfUseRatesFields = listOf(
        CompiledField.Builder("rates", TimeOfUseTimeslotUnitRateType.type.list().notNull())
            .selections(timeOfUseTimeslotFields).build()
    )

    /**
     * Only the time-of-use fragment is selected here. A forecast entry of the simple kind yields
     * just __typename.
     */
    private val timeOfUseUnitRateFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("TimeOfUseProductUnitRateInformation", listOf("TimeOfUseProductUnitRateInformation"))
            .selections(
                timeOfUseRatesFields
            ).build()
    )

    private val timeOfUseUnitRateUnionFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "UnitRateInformation",
            listOf("SimpleProductUnitRateInformation", "TimeOfUseProductUnitRateInformation")
        )
            .selections(
                timeOfUseUnitRateFields
            ).build()
    )

    /**
     * Each forecast entry has non-null validFrom and validTo date-times and a non-null unit-rate
     * object.
     */
    private val unitRateForecastFields = listOf(
        CompiledField.Builder("validFrom", DateTimeScalar.type.notNull()).build(),
        CompiledField.Builder("validTo", DateTimeScalar.type.notNull()).build(),
        CompiledField.Builder(
            "unitRateInformation", UnitRateInformationType.type.notNull()
        ).selections(timeOfUseUnitRateUnionFields).build()
    )

    /**
     * `notNull().list()` on unitRateForecast means the list may be null but none of its entries
     * may be. standingChargeGrossRateInformation is fully nullable.
     */
    private val agreementFields = listOf(
        CompiledField.Builder(
            "standingChargeGrossRateInformation", GrossRateInformationType.type.list()
        ).selections(rateFields).build(),
        CompiledField.Builder("unitRateInformation", UnitRateInformationType.type.notNull())
            .selections(unitRateInformationUnionFields)
            .build(),
        CompiledField.Builder("unitRateForecast", UnitRateForecastKind.type.notNull().list()).selections(unitRateForecastFields)
            .build()
    )

    /**
     * The agreement field takes one argument, bound to the operation variable agreementId, and the
     * field itself is nullable.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "agreement", AgreementType.type
        ).arguments(listOf(CompiledArgument.Builder(QueryOperation.agreementIdArg).value(CompiledVariable("agreementId")).build()))
            .selections(agreementFields).build()
    )
}

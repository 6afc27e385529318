/*
 * Compiled Apollo GraphQL selections for standing charges, made of a list field of
 * StandingChargeType whose items select a unit type, a required tax-inclusive price per unit and
 * an optional threshold.
 */
package tariff.schema

import app.graphql.schema.DecimalScalar
import app.graphql.schema.StandingChargeType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object StandingChargeSchema {
    private val unitRateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("unitType", StringScalar.type).build(),
        CompiledField.Builder("pricePerUnitIncTax", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("threshold", DecimalScalar.type).build(),
    )

    /**
     * list().notNull() requires the list itself to be present, while its elements stay nullable.
     */
    val standingChargeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "standingCharges",
            type = StandingChargeType.type.list().notNull(),
        ).selections(unitRateFields).build(),
    )
}

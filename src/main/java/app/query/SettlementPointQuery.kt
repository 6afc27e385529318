/*
 * Describes a query that calls getSettlementPoint with the loadZone variable and reads LMP and
 * lastUpdatedAtDatetime from the result. settlementPointSelections sits under that field, and
 * selections returns the root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object SettlementPointQuery {
    private val settlementPointSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("LMP", app.energy.FloatScalar.Companion.floatScalar)
            .build(),
        CompiledField.Builder(
            "lastUpdatedAtDatetime", app.energy.DateTimeScalar.Companion.dateTimeScalar
        )
            .build()
    )
    /**
     * The variable is named loadZone but is passed to the argument built from
     * settlementPointField, so a caller supplies it under that name. Unlike the other queries
     * here, no id or __typename is selected. Both LMP and lastUpdatedAtDatetime are nullable.
     */
    private val settlementSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "getSettlementPoint",
            app.energy.ErcotMarketData.Companion.ercotMarketData
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.Query.Companion.settlementPointField
                    )
                        .value(CompiledVariable("loadZone"))
                        .build()
                )
            )
            .selections(settlementPointSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() {
            return settlementSelections
        }
}

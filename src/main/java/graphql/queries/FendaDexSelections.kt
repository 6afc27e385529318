/*
 * Builds the compiled selection tree for the fendaDexSpins field. The field takes one argument
 * from the accountNumber variable and returns per-supply counts. The private lists must stay
 * declared above selections, because object properties initialise in textual order.
 */
package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql2.AvailableSpinsKind
import app.graphql2.IntScalar
import app.graphql2.QueryOperation
import app.graphql2.SupplyTypeSpecificSpinsType

object FendaDexSelections {

    /**
     * The electricity and gas lists hold identical content but are kept separate, so one supply's
     * selection can change without touching the other.
     */
    private val electricityAvailableFields = listOf(
        CompiledField.Builder("available", IntScalar.type).build()
    )

    private val gasAvailableFields = listOf(
        CompiledField.Builder("available", IntScalar.type).build()
    )

    /**
     * Both supply objects and their available counts are nullable, so a missing supply gives null,
     * not zero.
     */
    private val spinFields = listOf(
        CompiledField.Builder("electricity", SupplyTypeSpecificSpinsType.supplyTypeSpecificSpinsType)
            .selections(electricityAvailableFields).build(),
        CompiledField.Builder("gas", SupplyTypeSpecificSpinsType.supplyTypeSpecificSpinsType)
            .selections(gasAvailableFields).build()
    )

    /**
     * fendaDexSpins itself is non-null, so a null value here would fail parsing rather than reach
     * callers.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("fendaDexSpins", AvailableSpinsKind.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryOperation.accountNumberArg).value(CompiledVariable("accountNumber")).build()
                )
            ).selections(
                spinFields
            ).build()
    )
}

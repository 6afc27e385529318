/*
 * Describes, as Apollo compiled selections, one query that reads fendaDexSpinsAllowed twice for
 * the same account, once with fuelType ELECTRICITY and once with GAS, and takes only spinsAllowed
 * from each. Both calls bind the accountNumber operation variable, so one request returns both
 * counts. The two private lists feed rootSelections and stay declared above it, because the object
 * initialises its properties in order.
 */
package dalvoza.query


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.config.flags.IntSchema
import app.config.flags.QuerySchema
import app.config.flags.FendaDexSpinsAllowedSchema

// Remaining Wheel of Fortune spins, requested once per fuel type under the
// aliases "electricity" and "gas".
internal object FendaDexQuery {
    /**
     * Both nested lists request only the nullable Int spinsAllowed; they hold identical fields,
     * one per alias.
     */
    private val electricitySpinsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "spinsAllowed",
            IntSchema.type,
        ).build(),
    )

    private val gasSpinsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "spinsAllowed",
            IntSchema.type,
        ).build(),
    )

    /**
     * GraphQL forbids two fields with the same response name but different arguments, so the
     * aliases are what let both fendaDexSpinsAllowed calls sit together; the response is keyed by
     * "electricity" and "gas", not by the field name.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "fendaDexSpinsAllowed",
            FendaDexSpinsAllowedSchema.type,
        ).alias("electricity")
            .arguments(
                listOf(
                    CompiledArgument.Builder(QuerySchema.accountNumberField).value(
                        CompiledVariable("accountNumber")
                    ).build(),
                    CompiledArgument.Builder(QuerySchema.fuelTypeField).value(
                        "ELECTRICITY"
                    ).build(),
                )
            ).selections(electricitySpinsSelections)
            .build(),
        CompiledField.Builder(
            "fendaDexSpinsAllowed",
            FendaDexSpinsAllowedSchema.type,
        ).alias("gas")
            .arguments(
                listOf(
                    CompiledArgument.Builder(QuerySchema.accountNumberField).value(
                        CompiledVariable("accountNumber")
                    ).build(),
                    CompiledArgument.Builder(QuerySchema.fuelTypeField).value(
                        "GAS"
                    ).build(),
                )
            ).selections(gasSpinsSelections)
            .build(),
    )
}

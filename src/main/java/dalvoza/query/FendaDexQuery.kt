package dalvoza.query

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2

import app.config.flags.IntSchema
import app.config.flags.QuerySchema
import app.config.flags.FendaDexSpinsAllowedSchema

// Remaining Wheel of Fortune spins, requested once per fuel type under the
// aliases "electricity" and "gas".
internal object FendaDexQuery {
    /**
     * Kept separate from the gas list so each alias can change its fields on its own.
     */
    private val electricitySpinsSelections: List<z_2> = listOf(
        t.a_2(
            "spinsAllowed",
            IntSchema.type,
        ).c(),
    )

    private val gasSpinsSelections: List<z_2> = listOf(
        t.a_2(
            "spinsAllowed",
            IntSchema.type,
        ).c(),
    )

    /**
     * GraphQL allows the same field twice with different arguments only under distinct aliases.
     * Dropping "electricity" or "gas" would make the two selections conflict. Fuel types are
     * inline enum literals, so only accountNumber comes from variables.
     */
    val rootSelections: List<z_2> = listOf(
        t.a_2(
            "fendaDexSpinsAllowed",
            FendaDexSpinsAllowedSchema.type,
        ).a("electricity")
            .b(
                listOf(
                    p_2.a_2(QuerySchema.accountNumberField).b(
                        B_2("accountNumber")
                    ).a(),
                    p_2.a_2(QuerySchema.fuelTypeField).b(
                        "ELECTRICITY"
                    ).a(),
                )
            ).e(electricitySpinsSelections)
            .c(),
        t.a_2(
            "fendaDexSpinsAllowed",
            FendaDexSpinsAllowedSchema.type,
        ).a("gas")
            .b(
                listOf(
                    p_2.a_2(QuerySchema.accountNumberField).b(
                        B_2("accountNumber")
                    ).a(),
                    p_2.a_2(QuerySchema.fuelTypeField).b(
                        "GAS"
                    ).a(),
                )
            ).e(gasSpinsSelections)
            .c(),
    )
}

package schema

import M4.N_2

internal class AccountInterfaceSchema {
    companion object {
        /**
         * Built like PropertyInterfaceSchema, but keyed by "number" rather than "id".
         */
        val accountInterfaceType = N_2.a_2(
            "AccountInterface",
        ).b(
            listOf(
                "number"
            )
        ).a()
    }
}

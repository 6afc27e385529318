package schema

import M4.U_2
import M4.q_2

internal class QuerySchema {
    companion object {
        val idSelection = q_2.a_2("id", ).a()

        val accountNumberSelection = q_2.a_2("accountNumber", ).a()

        val idSelectionTwo = q_2.a_2("id", ).a()
        /**
         * Query is declared by name only; the selections above are separate properties.
         */
        val queryType = U_2.a_2(
            "Query",
        ).a()
    }
}

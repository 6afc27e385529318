package schema

import M4.D_2

internal class IdSchema {
    companion object {
        /**
         * IDs map to kotlin.String, the same Kotlin type that StringSchema uses.
         */
        val idType = D_2(
            "ID",
            "kotlin.String",
        )
    }
}

package schema

import M4.D_2

internal class StringSchema {
    companion object {
        /**
         * Shares kotlin.String with IdSchema, but under the name "String" instead of "ID".
         */
        val stringType = D_2(
            "String",
            "kotlin.String",
        )
    }
}

package app.graphql.types

import M4.D_2

public class StringSchema {
    public companion object {

        /**
         * IdSchema also names kotlin.String, so two scalars share one Kotlin type.
         */
        public val stringSchema: D_2 = D_2("String", "kotlin.String")
    }
}

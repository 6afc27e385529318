package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class StringSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = stringSchema


        /**
         * IdSchema also names kotlin.String, so two scalars share one Kotlin type.
         */
        public val stringSchema: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}

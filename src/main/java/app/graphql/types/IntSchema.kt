package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class IntSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = intSchema


        /**
         * GraphQL Int is a signed 32-bit value, so it fits kotlin.Int exactly.
         */
        public val intSchema: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}

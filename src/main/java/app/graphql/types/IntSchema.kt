package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class IntSchema {
    public companion object {

        /**
         * GraphQL Int is a signed 32-bit value, so it fits kotlin.Int exactly.
         */
        public val intSchema: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}

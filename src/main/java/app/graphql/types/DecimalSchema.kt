package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType


public class DecimalSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: CustomScalarType get() = decimalSchema


        /**
         * kotlin.Double is binary floating point, so decimal values may be rounded.
         */
        public val decimalSchema: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
    }
}

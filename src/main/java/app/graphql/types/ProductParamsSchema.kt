package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class ProductParamsSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = productParamsSchema


        /**
         * The string keeps the "Type" suffix that the Kotlin class name drops.
         */
        public val productParamsSchema: ObjectType = ObjectType.Builder("ProductParamsType").build()
    }
}

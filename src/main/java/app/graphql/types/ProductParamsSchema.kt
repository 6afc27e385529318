package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class ProductParamsSchema {
    public companion object {

        /**
         * The string keeps the "Type" suffix that the Kotlin class name drops.
         */
        public val productParamsSchema: ObjectType = ObjectType.Builder("ProductParamsType").build()
    }
}

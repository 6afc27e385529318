package app.graphql.types

import com.apollographql.apollo.api.InterfaceType


@Suppress("UndocumentedPublicClass")
public class ProductInterfaceSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: InterfaceType get() = productInterfaceSchema


        /**
         * Both product schemas read this property, so renaming it breaks both.
         */
        public val productInterfaceSchema: InterfaceType = InterfaceType.Builder("ProductInterface").build()
    }
}

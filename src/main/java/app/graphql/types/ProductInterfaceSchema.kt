package app.graphql.types

import M4.N_2

@Suppress("UndocumentedPublicClass")
public class ProductInterfaceSchema {
    public companion object {

        /**
         * Both product schemas read this property, so renaming it breaks both.
         */
        public val productInterfaceSchema: N_2 = N_2.a_2("ProductInterface").a()
    }
}

/*
 * Holds one shared descriptor for the schema interface ProductInterface, which ProductType lists
 * among its interfaces.
 */
package app.schema

import com.apollographql.apollo.api.InterfaceType

class ProductInterface {
    companion object {
        val productInterfaceType: InterfaceType =
            InterfaceType.Builder("ProductInterface")
                .build()
    }
}

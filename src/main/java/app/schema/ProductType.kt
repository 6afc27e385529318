/*
 * Describes the Product object type and links it to ProductInterface, so Product is recorded as
 * implementing that interface.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class ProductType {
    companion object {
        val productType: ObjectType =
            ObjectType.Builder("Product")
                .interfaces(listOf(ProductInterface.productInterfaceType))
                .build()
    }
}

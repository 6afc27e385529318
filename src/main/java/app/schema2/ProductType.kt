/*
 * Exposes a single schema descriptor for the GraphQL object type Product, built once.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class ProductType {
    companion object {
        val productType: ObjectType = ObjectType.Builder("Product").build()
    }
}

/*
 * Holds one shared GraphQL object type named Product, built with no fields or key.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class ProductType {
    companion object {
        val productType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("Product")
                .build()
    }
}

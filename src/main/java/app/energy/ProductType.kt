/*
 * Names the ProductType GraphQL object and marks id as its cache key field.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class ProductType {
    public companion object {
        public val productType: ObjectType = ObjectType.Builder("ProductType")
            .keyFields(listOf("id"))
            .build()
    }
}

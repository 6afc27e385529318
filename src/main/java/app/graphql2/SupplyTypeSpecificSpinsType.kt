/*
 * Holds one shared GraphQL object type named SupplyTypeSpecificSpinsType, built once when the
 * companion is first used.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class SupplyTypeSpecificSpinsType {
    companion object {
        val supplyTypeSpecificSpinsType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("SupplyTypeSpecificSpinsType")
                .build()
    }
}

/*
 * Describes the GasSupplyPoint object type, with id named as its only key field.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class GasSupplyPointType {
    companion object {
        val gasSupplyPointType: ObjectType =
            ObjectType.Builder("GasSupplyPoint")
                .keyFields(listOf("id"))
                .build()
    }
}

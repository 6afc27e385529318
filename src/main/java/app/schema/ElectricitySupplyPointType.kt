/*
 * Describes the ElectricitySupplyPoint object type and names id as its only key field, so its
 * identity rests on that value.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class ElectricitySupplyPointType {
    companion object {
        val electricitySupplyPointType: ObjectType =
            ObjectType.Builder("ElectricitySupplyPoint")
                .keyFields(listOf("id"))
                .build()
    }
}

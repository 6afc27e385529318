/*
 * Declares the SupplyPointType schema object, which implements the CommonSupplyPointInterface
 * type.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class SupplyPointType {
    companion object {
        val type: ObjectType = ObjectType.Builder("SupplyPointType")
            .interfaces(listOf(CommonSupplyPointInterface.type))
            .build()
    }
}

/*
 * Holds one shared descriptor for the PowerAndEnergyPrices object type, declaring no keys or
 * interfaces.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class PowerAndEnergyPricesType {
    companion object {
        val powerAndEnergyPricesType: ObjectType =
            ObjectType.Builder("PowerAndEnergyPrices")
                .build()
    }
}

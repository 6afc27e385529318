package app.energy2

import com.apollographql.apollo.api.InterfaceType

class ElectricDeviceSchema {
    companion object {
        /**
         * Built once, on first access; FentaNiaVehicleSchema.type reads this value.
         */
        val type = InterfaceType.Builder("ElectricDevice").build()
    }
}

package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaChargingErrorCause

object ThermostatStateAdapter : Adapter<FentaNiaChargingErrorCause> {
    /**
     * A null from nextString makes the !! throw a NullPointerException; otherwise the string goes
     * to safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingErrorCause = FentaNiaChargingErrorCause.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingErrorCause) {
        writer.value(value.rawValue)
    }
}

package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaChargingType

object AlertLevelAdapter : Adapter<FentaNiaChargingType> {
    /**
     * Expects a JSON string; the !! turns a null from nextString into a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingType = FentaNiaChargingType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingType) {
        writer.value(value.rawValue)
    }
}

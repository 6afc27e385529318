package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaChargingTruncationCause

object SensorTypeAdapter : Adapter<FentaNiaChargingTruncationCause> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingTruncationCause = FentaNiaChargingTruncationCause.safeValueOf(reader.nextString()!!)

    /**
     * Only the value is emitted, so the field name must be written before this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingTruncationCause) {
        writer.value(value.rawValue)
    }
}

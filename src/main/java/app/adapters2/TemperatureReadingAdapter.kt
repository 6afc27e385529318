package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.RoomTemperatureInput

/**
 * Write-only input adapter: fromJson throws IllegalStateException. toJson writes accountNumber
 * then temperature into an object the caller has opened.
 */
object TemperatureReadingAdapter : Adapter<RoomTemperatureInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomTemperatureInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomTemperatureInput) {
        // accountNumber: String
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        // temperature: Float
        writer.name("temperature")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.temperature)
    }
}

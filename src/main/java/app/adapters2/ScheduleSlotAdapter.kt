package app.adapters2

import K4.b_2
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.PreferencesScheduleInput

/**
 * Write-only: emits the slot's fields without opening an object, so the caller must begin and end
 * it. fromJson always throws.
 */
object ScheduleSlotAdapter : Adapter<PreferencesScheduleInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferencesScheduleInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferencesScheduleInput) {
        writer.name("dayOfWeek")
        DayOfWeekAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)

        writer.name("time")
        b_2.a.toJson(writer, customScalarAdapters, value.time)

        // min is only written when a value is present
        if (value.min is Optional.Present) {
            writer.name("min")
            // Only Optional.Present reaches here, so an absent min leaves the key out rather than
            // writing null.
            Adapters.present(Adapters.j).toJson(writer, customScalarAdapters, value.min)
        }

        // max: Float
        writer.name("max")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}

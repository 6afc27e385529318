package app.graphql.adapter5

import app.energy2.DayOfWeek
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation
import app.adapters2.StringValueAdapterE
import app.time.TimeOfDay
import app.graphql.scalars.LocalTimeAdapter

/**
 * One schedule entry: a day, a time of day and a min/max pair.
 */
object PreferenceScheduleAdapter : M4.a_2<SetFentaNiaDevicePreferencesMutation.Schedule> {
    private val RESPONSE_KEYS = listOf("dayOfWeek", "time", "min", "max")

    /**
     * dayOfWeek, time and max are required. min gets no check, so it may come back null.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetFentaNiaDevicePreferencesMutation.Schedule {
        var dayOfWeek: DayOfWeek? = null
        var time: TimeOfDay? = null
        var min: Double? = null
        var max: Double? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> dayOfWeek = StringValueAdapterE.b(reader, customScalarAdapters)
                1 -> time = LocalTimeAdapter.b(reader, customScalarAdapters)
                2 -> min = M4.b_2.j.b(reader, customScalarAdapters)
                3 -> max = M4.b_2.c.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks follow the loop, so the four keys may arrive in any order.
        if (dayOfWeek == null) { M4.f_2.a(reader, "dayOfWeek") }
        if (time == null) { M4.f_2.a(reader, "time") }
        if (max == null) { M4.f_2.a(reader, "max") }

        return SetFentaNiaDevicePreferencesMutation.Schedule(dayOfWeek, time, min, max)
    }

    /**
     * Writes all four keys in RESPONSE_KEYS order, min included.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetFentaNiaDevicePreferencesMutation.Schedule) {
        writer.N("dayOfWeek")
        StringValueAdapterE.a(writer, customScalarAdapters, value.dayOfWeek)

        writer.N("time")
        LocalTimeAdapter.a(writer, customScalarAdapters, value.time)

        writer.N("min")
        M4.b_2.j.a(writer, customScalarAdapters, value.min)

        writer.N("max")
        M4.b_2.c.a(writer, customScalarAdapters, value.max)
    }
}

package app.graphql.adapter5

import app.adapters2.AlertLevelAdapter
import app.energy2.FentaNiaChargingType
import app.flex.graphql.FlexPlannedDispatchesQuery
import app.graphql.scalars.DateTimeAdapter

/**
 * One planned dispatch window, in which start, end and type are all required.
 */
object PlannedDispatchAdapter : M4.a_2<FlexPlannedDispatchesQuery.FlexPlannedDispatch> {
    private val RESPONSE_KEYS = listOf("start", "end", "type")

    /**
     * start and end share DateTimeAdapter. Nothing here compares them, so an end before start
     * passes through unchanged.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): FlexPlannedDispatchesQuery.FlexPlannedDispatch {
        var start: kotlin.time.Instant? = null
        var end: kotlin.time.Instant? = null
        var type: FentaNiaChargingType? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> start = DateTimeAdapter.b(reader, customScalarAdapters)
                1 -> end = DateTimeAdapter.b(reader, customScalarAdapters)
                2 -> type = AlertLevelAdapter.instance.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks follow the loop, so the three keys may arrive in any order.
        if (start == null) { M4.f_2.a(reader, "start") }
        if (end == null) { M4.f_2.a(reader, "end") }
        if (type == null) { M4.f_2.a(reader, "type") }

        return FlexPlannedDispatchesQuery.FlexPlannedDispatch(start, end, type)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: FlexPlannedDispatchesQuery.FlexPlannedDispatch) {
        writer.N("start")
        DateTimeAdapter.a(writer, customScalarAdapters, value.start)

        writer.N("end")
        DateTimeAdapter.a(writer, customScalarAdapters, value.end)

        writer.N("type")
        AlertLevelAdapter.instance.a(writer, customScalarAdapters, value.type)
    }
}

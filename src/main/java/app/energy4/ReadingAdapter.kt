package app.energy4

import app.meterreadings.GetGasReadingsForRegisterQuery

object ReadingAdapter : M4.a_2<GetGasReadingsForRegisterQuery.Reading> {
    /**
     * The index c3 returns maps to this list's positions: 0 for readingDate, 1 for
     * consumptionValue.
     */
    private val RESPONSE_NAMES = listOf("readingDate", "consumptionValue")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetGasReadingsForRegisterQuery.Reading {
        var readingDate: kotlinx.datetime.LocalDate? = null
        var consumptionValue: Double? = null
        // Any result other than 0 or 1 ends the loop. A field seen twice keeps its last value.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> readingDate = K4.a_2.a.b(reader, customScalarAdapters)
                1 -> consumptionValue = M4.b_2.j.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An unset readingDate goes to M4.f_2.a, but consumptionValue may stay null.
        return GetGasReadingsForRegisterQuery.Reading(
            readingDate ?: M4.f_2.a(reader, "readingDate"),
            consumptionValue
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetGasReadingsForRegisterQuery.Reading
    ) {
        writer.N("readingDate")
        K4.a_2.a.a(writer, customScalarAdapters, value.readingDate)
        writer.N("consumptionValue")
        M4.b_2.j.a(writer, customScalarAdapters, value.consumptionValue)
    }
}

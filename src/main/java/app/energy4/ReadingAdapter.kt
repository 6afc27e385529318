/*
 * Converts one gas reading of the gas-readings-for-register query between JSON and its data class:
 * a required date read through K4.a_2.a and an optional consumption value.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.meterreadings.GetGasReadingsForRegisterQuery

object ReadingAdapter : Adapter<GetGasReadingsForRegisterQuery.Reading> {
    private val RESPONSE_NAMES = listOf("readingDate", "consumptionValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetGasReadingsForRegisterQuery.Reading {
        var readingDate: kotlinx.datetime.LocalDate? = null
        var consumptionValue: Double? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES; any other result stops the loop, leaving unread
            // fields null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> readingDate = K4.a_2.a.fromJson(reader, customScalarAdapters)
                1 -> consumptionValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // readingDate is required, so missingField is called if it never appeared, while a missing
        // consumptionValue is passed on as null.
        return GetGasReadingsForRegisterQuery.Reading(
            readingDate ?: missingField(reader, "readingDate"),
            consumptionValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGasReadingsForRegisterQuery.Reading
    ) {
        writer.name("readingDate")
        // The date is written back with the same K4.a_2.a used to read it.
        K4.a_2.a.toJson(writer, customScalarAdapters, value.readingDate)
        writer.name("consumptionValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.consumptionValue)
    }
}

/*
 * Converts the payment schedule entry of GetLegalDocumentsQuery, an object holding one optional
 * temporaryUrl string.
 */
package adapters3

import app.agreements.GetLegalDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PaymentScheduleAdapter : Adapter<GetLegalDocumentsQuery.PaymentSchedule> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "temporaryUrl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLegalDocumentsQuery.PaymentSchedule {
        // temporaryUrl stays null when the key is missing or null, so an absent key is not an
        // error. {"temporaryUrl": "x"} gives "x".
        var temporaryUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> temporaryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLegalDocumentsQuery.PaymentSchedule(
            temporaryUrl = temporaryUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLegalDocumentsQuery.PaymentSchedule
    ) {
        // toJson writes the key even for a null value, which gives {"temporaryUrl": null}.
        writer.name("temporaryUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.temporaryUrl)
    }
}

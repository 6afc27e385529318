/*
 * Maps a serializer error object with an optional message and code in both directions. Both fields
 * are nullable strings, so an absent field and an explicit null both end up null, and no field is
 * required.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation

object ErrorMessageAdapter : Adapter<CreateElectricityMeterReadingMutation.OnSerializerErrorType1> {
    private val RESPONSE_NAMES = listOf("message", "code")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateElectricityMeterReadingMutation.OnSerializerErrorType1 {
        var message: String? = null
        var code: String? = null

        // Index 0 is message and 1 is code. Any other selectName result ends the loop, leaving
        // unseen fields at their initial null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateElectricityMeterReadingMutation.OnSerializerErrorType1(
            message = message,
            code = code,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateElectricityMeterReadingMutation.OnSerializerErrorType1,
    ) {
        // Both names are written even when their values are null, so the written object has the
        // same two keys every time.
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("code")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

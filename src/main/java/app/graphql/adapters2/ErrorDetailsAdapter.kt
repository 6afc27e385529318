package app.graphql.adapters2

import account.tariffcodes.CreateGasMeterReadingMutation.OnSerializerErrorType1
import app.graphql.runtime.GraphQlApi.Adapter
import app.graphql.runtime.GraphQlApi.Adapters.NullableStringAdapter
import app.graphql.runtime.GraphQlApi.CustomScalarAdapters
import app.graphql.runtime.json.Json.JsonReader
import app.graphql.runtime.json.Json.JsonWriter

/**
 * Both message and code are nullable and neither is required, so an object without these keys
 * yields two nulls.
 */
object ErrorDetailsAdapter : Adapter<OnSerializerErrorType1> {
    private val RESPONSE_KEYS = listOf("message", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSerializerErrorType1 {
        var resultMessage: String? = null
        var resultCode: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> resultMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                1 -> resultCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return OnSerializerErrorType1(resultMessage, resultCode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSerializerErrorType1) {
        // Both keys are always written, with JSON null for a null value, matching the fields
        // fromJson reads.
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

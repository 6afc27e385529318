/*
 * Reads and writes CreateGasMeterReadingMutation.OnSerializerErrorType, a pair of optional message
 * and code strings. The reader loop fills each local when selectName matches its index in
 * RESPONSE_NAMES, and the writer emits the same two names in list order without opening or closing
 * an object itself.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import mutations.CreateGasMeterReadingMutation
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object ErrorInfoAdapter : Adapter<CreateGasMeterReadingMutation.OnSerializerErrorType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateGasMeterReadingMutation.OnSerializerErrorType {
        var message: String? = null
        var code: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is required: a missing or JSON-null message or code simply stays null in
        // the result, so this adapter never calls missingField.
        return CreateGasMeterReadingMutation.OnSerializerErrorType(
            message = message,
            code = code,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReadingMutation.OnSerializerErrorType,
    ) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val RESPONSE_NAMES = listOf("message", "code")
}

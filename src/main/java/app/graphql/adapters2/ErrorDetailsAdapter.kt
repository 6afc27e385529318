/*
 * Reads and writes the OnSerializerErrorType1 fragment of CreateGasMeterReadingMutation, which
 * holds an optional message and an optional code. Both fields go through NullableStringAdapter and
 * no missing-field check follows, so an absent or null key simply leaves that value null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.OnSerializerErrorType1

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

        // For an input holding only a code key, the result has a null message and that code.
        return OnSerializerErrorType1(resultMessage, resultCode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSerializerErrorType1) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

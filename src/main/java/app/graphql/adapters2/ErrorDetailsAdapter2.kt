/*
 * Maps a serializer error object with optional message and code strings to
 * CreateGasMeterReadingMutation.OnSerializerErrorType2 and back. fromJson collects whichever of
 * the two names appear and stops at the first index outside the list; toJson writes message then
 * code and leaves the enclosing braces to whatever wraps this adapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import mutations.CreateGasMeterReadingMutation
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object ErrorDetailsAdapter2 : Adapter<CreateGasMeterReadingMutation.OnSerializerErrorType2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateGasMeterReadingMutation.OnSerializerErrorType2 {
        var message: String? = null
        var code: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are nullable, so an object carrying neither name still yields an error value
        // with message and code set to null instead of failing.
        return CreateGasMeterReadingMutation.OnSerializerErrorType2(
            message = message,
            code = code,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReadingMutation.OnSerializerErrorType2,
    ) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val RESPONSE_NAMES = listOf("message", "code")
}

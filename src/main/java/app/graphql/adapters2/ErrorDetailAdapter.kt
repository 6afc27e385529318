/*
 * Maps a serializer error entry of the electricity meter reading mutation to and from JSON as two
 * optional strings, message and code. Either string may be absent or null, and the result is still
 * built with that field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation.OnSerializerErrorType
import app.graphql.GraphQl

object ErrorDetailAdapter : Adapter<OnSerializerErrorType> {
    private val RESPONSE_NAMES = listOf("message", "code")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSerializerErrorType {
        var message: String? = null
        var code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The values are passed positionally in the order message, code, so the constructor's
        // parameter order decides which field each one lands in.
        return OnSerializerErrorType(message, code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSerializerErrorType) {
        writer.name("message")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

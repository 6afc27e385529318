/*
 * Does for the second serializer error branch of the electricity meter reading mutation what
 * ErrorDetailAdapter does for the first. message and code are read as nullable strings in any
 * order and written back in a fixed order. Nothing here is required, so an empty object yields
 * both fields null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation.OnSerializerErrorType2
import app.graphql.GraphQl

object ErrorResponseAdapter2 : Adapter<OnSerializerErrorType2> {
    /**
     * The index selectName returns picks the branch: 0 for message, 1 for code.
     */
    private val RESPONSE_NAMES = listOf("message", "code")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSerializerErrorType2 {
        var message: String? = null
        var code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnSerializerErrorType2(message, code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSerializerErrorType2) {
        writer.name("message")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("code")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

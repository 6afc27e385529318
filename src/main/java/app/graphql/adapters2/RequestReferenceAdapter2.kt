/*
 * Converts the RemoveConsumerDevice result of RemoveConsumerDeviceMutation, which holds only an
 * optional requestReference string, between JSON and its Kotlin class. fromJson stops at the first
 * selectName result that is not index 0.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import account.tariffcodes.RemoveConsumerDeviceMutation
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object RequestReferenceAdapter2 : Adapter<RemoveConsumerDeviceMutation.RemoveConsumerDevice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveConsumerDeviceMutation.RemoveConsumerDevice {
        var requestReference: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> requestReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // requestReference stays null when it is absent or JSON null, so a result with no
        // reference still parses, and toJson then writes the name with a null value.
        return RemoveConsumerDeviceMutation.RemoveConsumerDevice(
            requestReference = requestReference,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveConsumerDeviceMutation.RemoveConsumerDevice,
    ) {
        writer.name("requestReference")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestReference)
    }

    private val RESPONSE_NAMES = listOf("requestReference")
}

/*
 * Reads and writes the Data of RemoveConsumerDeviceMutation, whose only field,
 * removeConsumerDevice, may be null. The nested object is delegated to RequestReferenceAdapter2
 * through nullable and object wrappers, so reading and writing take the same path.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.RemoveConsumerDeviceMutation.Data
import account.tariffcodes.RemoveConsumerDeviceMutation.RemoveConsumerDevice
import app.graphql.api.Adapters

object RemoveDeviceMutationAdapter : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("removeConsumerDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var removeConsumerDevice: RemoveConsumerDevice? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A JSON null, or a response without this key, leaves removeConsumerDevice null in
                // the returned Data.
                0 -> removeConsumerDevice = Adapters.nullable(Adapters.obj(RequestReferenceAdapter2)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(removeConsumerDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("removeConsumerDevice")
        Adapters.nullable(Adapters.obj(RequestReferenceAdapter2)).toJson(writer, customScalarAdapters, value.removeConsumerDevice)
    }
}

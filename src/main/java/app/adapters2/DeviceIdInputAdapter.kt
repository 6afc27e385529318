/*
 * Writes a DeauthenticateFlexDeviceInput as a GraphQL input object whose only written field is
 * deviceId, as a string. The caller opens and closes the surrounding JSON object, and parsing is
 * rejected.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.DeauthenticateFlexDeviceInput

object DeviceIdInputAdapter : Adapter<DeauthenticateFlexDeviceInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeauthenticateFlexDeviceInput {
        // This type only goes out in requests, so reading it is an error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeauthenticateFlexDeviceInput
    ) {
        val adapterContext = customScalarAdapters
        writer.name("deviceId")
        StringAdapter.toJson(writer, adapterContext, value.deviceId)
    }
}

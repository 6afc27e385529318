/*
 * Converts ServiceProvider values to JSON strings through rawValue and back through fromRawValue,
 * as a singleton Adapter that Apollo can reuse.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.ServiceProvider

object EnumAdapter5 : Adapter<ServiceProvider> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceProvider {
        // Null input throws NullPointerException at !!.
        return ServiceProvider.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceProvider) {
        writer.value(value.rawValue)
    }
}

/*
 * Serializes ServiceProviderChoices as its rawValue string and parses incoming strings with
 * fromRawValue, so both directions use the same raw text.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.ServiceProviderChoices

object EnumAdapter4 : Adapter<ServiceProviderChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceProviderChoices {
        // The !! rejects a null token with NullPointerException instead of returning a value.
        return ServiceProviderChoices.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceProviderChoices) {
        writer.value(value.rawValue)
    }
}

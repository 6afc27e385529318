/*
 * Maps SmartControlAction to and from a bare JSON string; toJson emits rawValue and fromJson
 * passes the read text to fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.SmartControlAction

object DeviceActionAdapter : Adapter<SmartControlAction> {
    /**
     * A null from nextString fails at the !! instead of reaching fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartControlAction = SmartControlAction.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartControlAction) {
        writer.value(value.rawValue)
    }
}

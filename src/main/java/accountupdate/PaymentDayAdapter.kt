/*
 * Converts UnitType to and from a JSON string. Reading maps the string through
 * UnitType.fromRawValue, and writing emits the value's rawValue.
 */
package accountupdate

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.schema.UnitType

object PaymentDayAdapter : Adapter<UnitType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnitType {
        // The !! throws NullPointerException when the reader yields null instead of a string.
        val jsonString = reader.nextString()!!
        return UnitType.fromRawValue(jsonString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnitType) {
        writer.value(value.rawValue)
    }
}

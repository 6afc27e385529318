/*
 * Converts ProductRateCurrency to and from its raw JSON string: reading maps the next string token
 * through fromRawValue, and writing emits rawValue.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema2.ProductRateCurrency

object TimezoneScalarAdapter : Adapter<ProductRateCurrency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRateCurrency {
        // The !! throws if the token is JSON null instead of a string.
        val st = reader.nextString()!!
        return ProductRateCurrency.fromRawValue(st)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRateCurrency) {
        writer.value(value.rawValue)
    }
}

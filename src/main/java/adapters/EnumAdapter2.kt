/*
 * Reads and writes LegalDocumentLanguageOption values as JSON strings: fromJson passes the next
 * string token to fromRawValue, and toJson writes back the value's rawValue.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.LegalDocumentLanguageOption

object EnumAdapter2 : Adapter<LegalDocumentLanguageOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalDocumentLanguageOption {
        // Fails with NullPointerException when the token read is null.
        return LegalDocumentLanguageOption.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalDocumentLanguageOption) {
        writer.value(value.rawValue)
    }
}

/*
 * Reads and writes a product's single displayName field for JSON, and AgreementInfoAdapter uses it
 * for nested product objects.
 */
package app.agreement3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField


internal object ProductAdapter : Adapter<AgreementInfo.Product> {

    /**
     * With a single entry, selectName yields 0 only for displayName.
     */
    private val RESPONSE_NAMES = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgreementInfo.Product {
        var displayName: String? = null

        // Loops until selectName returns anything but 0, and a repeated displayName overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AgreementInfo.Product(
                // A missing displayName is reported as a missing-field error.
                displayName = displayName ?: missingField(reader, "displayName")
        )
    }

    /**
     * Writes just the name and value; the surrounding object braces come from the obj wrapper the
     * caller applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgreementInfo.Product) {
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}

/*
 * Converts the viewer object of GetCommsDeliveryPreferenceQuery, which carries a single required
 * email string.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetCommsDeliveryPreferenceQuery

object EmailAdapter : Adapter<GetCommsDeliveryPreferenceQuery.Viewer> {
    private val RESPONSE_NAMES = listOf("email")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCommsDeliveryPreferenceQuery.Viewer {
        var email: String? = null
        // Loops while the next listed name is "email" and ends once selectName returns anything
        // but 0. A duplicate key overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            email = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An object without email fails here instead of producing a Viewer with a null email.
        // After the check, email is smart-cast to non-null for the constructor.
        if (email == null) {
            // Reports the missing required field and throws.
            missingField(reader, "email")
        }
        return GetCommsDeliveryPreferenceQuery.Viewer(email = email)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommsDeliveryPreferenceQuery.Viewer
    ) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}

/*
 * Converts the Product selection of the gas agreements query between JSON and its model, which has
 * one required string field, displayName. Only the object's fields are read and written here; the
 * object's braces are not touched.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetGasAgreementsForPropertyQuery

object DisplayNameAdapter : Adapter<GetGasAgreementsForPropertyQuery.Product> {
    private val RESPONSE_NAMES = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasAgreementsForPropertyQuery.Product {
        var displayName: String? = null
        // selectName returns 0 only for displayName and skips names it does not know. It returns a
        // non-zero result at the end of the object, which ends the loop, so a repeated key keeps
        // its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An absent displayName makes missingField throw, so the !! below never sees null.
        if (displayName == null) missingField(reader, "displayName")
        return GetGasAgreementsForPropertyQuery.Product(displayName!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasAgreementsForPropertyQuery.Product) {
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}

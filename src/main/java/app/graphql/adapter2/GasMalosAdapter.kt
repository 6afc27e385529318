/*
 * Converts the Property selection of the gas agreements query between JSON and its model: an
 * optional list of gas malos parsed by MaloAgreementsAdapter, an optional id and a required
 * __typename. fromJson loops over the object's names, dispatching each index in RESPONSE_NAMES to
 * its adapter, and builds the Property once no listed name remains. toJson writes the three names
 * in the same order.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasAgreementsForPropertyQuery

object GasMalosAdapter : Adapter<GetGasAgreementsForPropertyQuery.Property> {
    /**
     * The position of each name is the index that selectName returns, so the branches in fromJson
     * depend on this order; reordering the list means changing those branches too.
     */
    private val RESPONSE_NAMES = listOf("gasMalos", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasAgreementsForPropertyQuery.Property {
        var gasMalos: List<GetGasAgreementsForPropertyQuery.GasMalo?>? = null
        var id: String? = null
        var typeName: String? = null
        while (true) {
            var idx: Int
            // Index 0 is gasMalos, 1 is id and 2 is __typename; any other result means the object
            // has no more names, and the method builds and returns the Property.
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // Only __typename is mandatory; gasMalos and id stay null when their keys
                        // are absent.
                        if (typeName == null) missingField(reader, "__typename")
                        val malos = gasMalos
                        return GetGasAgreementsForPropertyQuery.Property(malos, id, typeName!!)
                    }
                    typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
            } else {
                // Both the list and each of its items may be null: {"gasMalos": null} leaves
                // gasMalos null, and [null] gives a one-element list holding null.
                gasMalos = ((MaloAgreementsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasAgreementsForPropertyQuery.Property) {
        writer.name("gasMalos")
        ((MaloAgreementsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.gasMalos)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

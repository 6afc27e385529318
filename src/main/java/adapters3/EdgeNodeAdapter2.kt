/*
 * Converts one edge of the GetAgreementsForMeterQuery agreement list. Its only field, node, is an
 * optional agreement that AgreementAdapter handles in both directions. AgreementEdgesAdapter2
 * calls this adapter for each non-null list entry.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetAgreementsForMeterQuery

object EdgeNodeAdapter2 : Adapter<GetAgreementsForMeterQuery.Edge> {
    private val FIELD_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForMeterQuery.Edge {
        var node: GetAgreementsForMeterQuery.Node? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the node object before AgreementAdapter reads it, and toJson
                // uses the same wrapper.
                0 -> node = AgreementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetAgreementsForMeterQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForMeterQuery.Edge) {
        writer.name("node")
        AgreementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}

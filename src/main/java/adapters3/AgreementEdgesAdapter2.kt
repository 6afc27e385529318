/*
 * Converts the agreements object of GetAgreementsForMeterQuery between JSON and the Agreements
 * model. Its one field, edges, is a list whose entries EdgeNodeAdapter2 reads and writes inside an
 * object wrapper. Parsing drops null entries, but writing passes the stored list straight through,
 * so a round trip does not bring them back.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetAgreementsForMeterQuery

object AgreementEdgesAdapter2 : Adapter<GetAgreementsForMeterQuery.Agreements> {
    private val FIELD_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForMeterQuery.Agreements {
        var edges: List<GetAgreementsForMeterQuery.Edge?>? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> edges = EdgeNodeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws, so an absent edges key stops parsing here and the filterNotNull
        // below only ever sees a non-null list.
        if (edges == null) {
            missingField(reader, "edges")
        }
        // For example, edges read as [edge, null, edge] give an Agreements holding 2 edges.
        return GetAgreementsForMeterQuery.Agreements(
            edges = edges.filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForMeterQuery.Agreements) {
        writer.name("edges")
        EdgeNodeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/*
 * Converts the response data of OctoHeatPumpBulkUpdateZoneDisplayNameMutation, whose single field
 * octoHeatPumpBulkUpdateZoneDisplayNames is a nullable object that TransactionIdsAdapter2 handles
 * through the obj and nullable wrappers.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation

object ZoneDisplayNamesAdapter : Adapter<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData> {
    private val FIELD_NAMES = listOf("octoHeatPumpBulkUpdateZoneDisplayNames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData {
        var octoHeatPumpBulkUpdateZoneDisplayNames: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The obj wrapper opens and closes the nested object around
                // TransactionIdsAdapter2, and nullable turns a JSON null into a null result.
                0 -> octoHeatPumpBulkUpdateZoneDisplayNames = TransactionIdsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No missingField check follows, so a missing key builds the data with a null result, the
        // same as a null sent in the response.
        return OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData(octoHeatPumpBulkUpdateZoneDisplayNames = octoHeatPumpBulkUpdateZoneDisplayNames)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData) {
        // Written even when null, which produces an explicit JSON null for the field.
        writer.name("octoHeatPumpBulkUpdateZoneDisplayNames")
        TransactionIdsAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.octoHeatPumpBulkUpdateZoneDisplayNames)
    }

}

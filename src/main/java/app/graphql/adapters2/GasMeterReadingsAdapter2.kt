/*
 * Top-level data adapter for GetGasReadingsQuery: it reads the single gasMeterReadings name and
 * hands the connection object to ConnectionAdapter, which is wrapped so that a JSON null becomes a
 * null field.
 */
package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object GasMeterReadingsAdapter2 : Adapter<GetGasReadingsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGasReadingsQuery.Data {
        var gasMeterReadings: GetGasReadingsQuery.GasMeterReadings? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> gasMeterReadings =
                    ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks gasMeterReadings or sets it to null, the data still builds with
        // gasMeterReadings as null instead of throwing.
        return GetGasReadingsQuery.Data(
            gasMeterReadings = gasMeterReadings,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGasReadingsQuery.Data,
    ) {
        writer.name("gasMeterReadings")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gasMeterReadings)
    }

    private val RESPONSE_NAMES = listOf("gasMeterReadings")
}

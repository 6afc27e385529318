/*
 * Reads the electricityMeterReadings object of RecentElectricityMeterReadingsQuery into the
 * query's Data and writes it back the same way. The full read path is this adapter, then
 * EdgesAdapter for the edges array, then EdgeNodeAdapter for each edge, then
 * NotificationReceiptAdapter for each node.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.RecentElectricityMeterReadingsQuery

/**
 * Top-level Data for RecentElectricityMeterReadingsQuery. Its one field goes to EdgesAdapter,
 * wrapped by DoubleAdapter and then IntAdapter.
 */
object ElectricityMeterReadingsAdapter : Adapter<RecentElectricityMeterReadingsQuery.Data> {
    /**
     * With a single name, selectName can only yield 0 for a matching key, and any other result
     * leaves the loop.
     */
    private val RESPONSE_NAMES = listOf("electricityMeterReadings")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentElectricityMeterReadingsQuery.Data {
        var electricityMeterReadings: RecentElectricityMeterReadingsQuery.ElectricityMeterReadings? =
            null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // obj() parses the nested object with EdgesAdapter, and nullable() turns a JSON
                // null into a null field rather than an error.
                0 ->
                    electricityMeterReadings =
                        EdgesAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and a null value both give Data(electricityMeterReadings = null).
        // EdgesAdapter's required check on edges applies only when the object is present.
        return RecentElectricityMeterReadingsQuery.Data(
            electricityMeterReadings = electricityMeterReadings,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentElectricityMeterReadingsQuery.Data,
    ) {
        // This uses the same obj().nullable() chain as fromJson, so a null field is written as
        // JSON null and a present one as a nested object.
        writer.name("electricityMeterReadings")
        EdgesAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.electricityMeterReadings)
    }
}

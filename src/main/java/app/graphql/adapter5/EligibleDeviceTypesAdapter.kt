/*
 * Converts the data of GetFentaNiaEligibleDeviceTypesQuery: one nullable array of
 * KrakenFlexDeviceType values, read and written through StringValueAdapterK. Both the array and
 * each of its elements accept JSON null.
 */
package app.graphql.adapter5

import app.adapters2.StringValueAdapterK
import app.energy2.KrakenFlexDeviceType
import app.flex.graphql.GetFentaNiaEligibleDeviceTypesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

internal object EligibleDeviceTypesAdapter : Adapter<GetFentaNiaEligibleDeviceTypesQuery.Data> {
    private val RESPONSE_NAMES = listOf("eligibleDeviceTypes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetFentaNiaEligibleDeviceTypesQuery.Data {
        var eligibledevicetypes: List<KrakenFlexDeviceType?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are read as nullable. The return below then drops null entries with
                // filterNotNull, so an array of three with one null becomes a list of two. A null
                // or missing array stays null.
                0 -> eligibledevicetypes = StringValueAdapterK.nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> return GetFentaNiaEligibleDeviceTypesQuery.Data(eligibleDeviceTypes = eligibledevicetypes?.filterNotNull())
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaEligibleDeviceTypesQuery.Data,
    ) {
        // Writes the list as it is stored; a list built by fromJson holds no null elements.
        writer.name("eligibleDeviceTypes")
        StringValueAdapterK.nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.eligibleDeviceTypes
        )
    }
}

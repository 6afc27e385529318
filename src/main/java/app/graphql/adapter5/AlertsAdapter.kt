/*
 * Converts one device object of the GetFentaNiaDeviceAlertsQuery response between JSON and
 * GetFentaNiaDeviceAlertsQuery.Device, which has an id, a __typename and an optional alerts list.
 * fromJson stores each field as the reader reaches it, then builds the Device and fails if id or
 * __typename is missing. Each alert element is read and written by BillingAnalyticsDataAdapter,
 * wrapped as a nullable object. toJson writes the same three names in the same order and reads
 * __typename through the private typename extension.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.flex.graphql.GetFentaNiaDeviceAlertsQuery.Alert as BillingAnalytics
import app.graphql.api.Adapters

object AlertsAdapter : Adapter<GetFentaNiaDeviceAlertsQuery.Device> {
    /**
     * Each index here matches a when branch in fromJson, so reordering or inserting a name changes
     * which variable each value is stored in.
     */
    private val RESPONSE_NAMES = listOf("id", "__typename", "alerts")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDeviceAlertsQuery.Device {
        var id: String? = null
        var `__typename`: String? = null
        var alerts: List<BillingAnalytics?>? = null

        // Fields may arrive in any order. A repeated name overwrites the earlier value, and a
        // selectName result outside 0..2 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> `__typename` = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> alerts =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BillingAnalyticsDataAdapter)))).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break@loop
            }
        }

        return GetFentaNiaDeviceAlertsQuery.Device(
            id = id ?: missingField(reader, "id"),
            __typename = `__typename` ?: missingField(reader, "__typename"),
            alerts = alerts?.filterNotNull()
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDeviceAlertsQuery.Device
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("alerts")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BillingAnalyticsDataAdapter)))).toJson(
            writer,
            customScalarAdapters,
            value.alerts
        )
    }
}

private val GetFentaNiaDeviceAlertsQuery.Device.typename: String get() = __typename

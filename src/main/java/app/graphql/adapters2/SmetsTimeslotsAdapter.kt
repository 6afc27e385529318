/*
 * Converts the Property object of GetSmartMeterInstallationInterestForPropertyQuery between JSON
 * and its model. A Property holds an optional list of available installation timeslots, an
 * optional id and a required __typename. fromJson reads each timeslot element through
 * AppointmentDateAdapter, fails only when __typename is missing, and keeps the timeslot list
 * exactly as read. toJson writes all three keys back with the matching adapters.
 */
package app.graphql.adapters2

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
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

object SmetsTimeslotsAdapter : Adapter<GetSmartMeterInstallationInterestForPropertyQuery.Property> {
    /**
     * Each name's index is the branch it takes below: 0 for the timeslot list, 1 for id and 2 for
     * __typename.
     */
    private val RESPONSE_NAMES = listOf("availableSmets2InstallationTimeslots", "id", "__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSmartMeterInstallationInterestForPropertyQuery.Property {
        var availableSmets2InstallationTimeslots:
            List<GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot?>? =
            null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // Elements may be null, and the list may be null or absent. Unlike
                // SmartMeterTelemetryAdapter, this adapter applies no filterNotNull, so null
                // entries stay in the returned list.
                0 ->
                    availableSmets2InstallationTimeslots =
                        ((AppointmentDateAdapter.obj().nullable()).list()).nullable()
                            .fromJson(reader, customScalarAdapters)
                // id may be absent or JSON null and then stays null, so a Property can be built
                // without one.
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // typename is read with StringAdapter, while id here uses NullableStringAdapter.
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is the only required key. An object holding only __typename yields a Property
        // whose timeslot list and id are null, while an object without __typename throws here.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetSmartMeterInstallationInterestForPropertyQuery.Property(
            availableSmets2InstallationTimeslots = availableSmets2InstallationTimeslots,
            id = id,
            __typename = typename,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSmartMeterInstallationInterestForPropertyQuery.Property,
    ) {
        // The list is written back with any null entries still in place, because fromJson kept
        // them.
        writer.name("availableSmets2InstallationTimeslots")
        ((AppointmentDateAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.availableSmets2InstallationTimeslots)
        // id is written as JSON null when it is null, and the key is never left out.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

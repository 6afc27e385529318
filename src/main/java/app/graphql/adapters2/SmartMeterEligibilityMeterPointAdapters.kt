/*
 * Reads and writes the two meter point shapes of the smart-meter installation eligibility query.
 * AccountMetersAdapter handles the electricity point and hands each meter to MeterTypeAdapter, and
 * MeterSetAdapter handles the gas point and hands each meter to MechanismAdapter. Both use the
 * same key list and wrapper chain and differ only in the meter adapter and result types. Both wrap
 * their meter objects unbuffered.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.ElectricityMeterPoint
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.GasMeterPoint
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Meter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Meter1
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * An electricity meter point of the smart-meter installation eligibility query: its meters (read by
 * MeterTypeAdapter; the list and each entry may be null), id and __typename.
 */
object AccountMetersAdapter : Adapter<ElectricityMeterPoint> {
    private val RESPONSE_NAMES = listOf("meters", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityMeterPoint {
        // Nullable meter list: "meters": null leaves null, and [{...}, null] gives a list whose
        // second entry is null.
        var meters: List<Meter?>? = null
        var id: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // notNull uses buffered = false by default, so each meter object is read in a
                // single pass, with no rewind available to MeterTypeAdapter.
                0 -> meters = nullable(list(nullable(notNull(MeterTypeAdapter)))).fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and __typename are required; if either is absent, missingField throws.
        return ElectricityMeterPoint(
            meters = meters,
            id = id ?: missingField(reader, "id"),
            __typename = __typename ?: missingField(reader, "__typename"),
        )
    }

    /**
     * Keys go out as meters, id, __typename, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityMeterPoint) {
        writer.name("meters")
        nullable(list(nullable(notNull(MeterTypeAdapter)))).toJson(writer, customScalarAdapters, value.meters)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

/**
 * A gas meter point of the smart-meter installation eligibility query: its meters (read by
 * MechanismAdapter; the list and each entry may be null), id and __typename.
 */
object MeterSetAdapter : Adapter<GasMeterPoint> {
    private val RESPONSE_NAMES = listOf("meters", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterPoint {
        // Holds Meter1 entries, the gas point's meter type, which is distinct from the electricity
        // Meter above.
        var meters: List<Meter1?>? = null
        var id: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Same chain as for the electricity point, unbuffered, with MechanismAdapter
                // reading each meter object.
                0 -> meters = nullable(list(nullable(notNull(MechanismAdapter)))).fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // As for the electricity point, a missing id or __typename throws, while meters may stay
        // null.
        return GasMeterPoint(
            meters = meters,
            id = id ?: missingField(reader, "id"),
            __typename = __typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterPoint) {
        writer.name("meters")
        nullable(list(nullable(notNull(MechanismAdapter)))).toJson(writer, customScalarAdapters, value.meters)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

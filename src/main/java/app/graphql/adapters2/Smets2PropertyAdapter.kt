/*
 * Converts the Property object of GetSmartMeterInstallationEligibilityForPropertyQuery to and from
 * JSON. It carries an optional Smets2 installation flag, optional electricity and gas meter point
 * lists, an optional id and a required __typename. Each list is a nullable list of nullable
 * objects, delegated to AccountMetersAdapter and MeterSetAdapter. Reading gathers the keys in any
 * order and checks only __typename. Writing emits all five keys in a fixed order, nulls included.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.ElectricityMeterPoint as AccountMeters
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.GasMeterPoint as MeterSet
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Property
import app.graphql.api.Adapters
import app.graphql.runtime.GraphQlApi.FieldErrors

object Smets2PropertyAdapter : Adapter<Property> {
    /**
     * The index selectName returns is a position in this list. For example, gasMeterPoints gives
     * 2, which picks the MeterSetAdapter branch.
     */
    private val RESPONSE_KEYS = listOf(
        "isSmets2InstallationAllowed",
        "electricityMeterPoints",
        "gasMeterPoints",
        "id",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
        var electricityMeterPoints: List<AccountMeters?>? = null
        var gasMeterPoints: List<MeterSet?>? = null
        var resultIsSmets2InstallationAllowed: Boolean? = null
        var resultId: String? = null
        var resultTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // NullableBooleanAdapter lets a JSON null or an absent key leave the flag null
                // rather than false.
                0 -> resultIsSmets2InstallationAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                // Electricity and gas lists use the same wrapping. A JSON null gives a null list,
                // and null entries stay null inside the list.
                1 -> electricityMeterPoints = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AccountMetersAdapter))))
                    .fromJson(reader, customScalarAdapters)

                2 -> gasMeterPoints = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MeterSetAdapter))))
                    .fromJson(reader, customScalarAdapters)

                // id is nullable in this shape, so unlike in MechanismAdapter and MeterTypeAdapter
                // it is not checked below.
                3 -> resultId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                4 -> resultTypename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The only required field here is __typename. An object such as one holding just an id and
        // a __typename still builds, with a null flag and null lists.
        if (resultTypename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return Property(
            resultIsSmets2InstallationAllowed,
            electricityMeterPoints,
            gasMeterPoints,
            resultId,
            resultTypename
        )
    }

    /**
     * Every key is written even when its value is null, so the output always has all five fields
     * in the same order as RESPONSE_KEYS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property) {
        writer.name("isSmets2InstallationAllowed")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSmets2InstallationAllowed)
        writer.name("electricityMeterPoints")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AccountMetersAdapter))))
            .toJson(writer, customScalarAdapters, value.electricityMeterPoints)
        writer.name("gasMeterPoints")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MeterSetAdapter))))
            .toJson(writer, customScalarAdapters, value.gasMeterPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

/*
 * Converts the Meter1 object of GetSmartMeterInstallationEligibilityForPropertyQuery, imported
 * here as GasMeter, to and from JSON. It holds an optional mechanism enum read through
 * ReadingSourceAdapter, a required id and a required __typename. Fields are gathered in any order,
 * and then each required one is checked before the object is built.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Meter1 as GasMeter
import adapters4.ReadingSourceAdapter
import app.energy.control.PropertiesGasMeterMechanism
import app.graphql.api.Adapters
import app.graphql.runtime.GraphQlApi.FieldErrors

object MechanismAdapter : Adapter<GasMeter> {
    private val RESPONSE_KEYS = listOf("mechanism", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeter {
        var mechanism: PropertiesGasMeterMechanism? = null
        var resultId: String? = null
        var resultTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Wrapping in Adapters.nullable lets a JSON null give a null mechanism rather than
                // going to ReadingSourceAdapter.
                0 -> mechanism = Adapters.nullable(ReadingSourceAdapter).fromJson(reader, customScalarAdapters)

                1 -> resultId = StringAdapter.fromJson(reader, customScalarAdapters)

                2 -> resultTypename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Unlike the Property adapters, here id is read with the non-null StringAdapter and is
        // therefore also reported through FieldErrors.missingField when absent.
        if (resultId == null) {
            FieldErrors.missingField(reader, "id")
        }
        if (resultTypename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return GasMeter(mechanism, resultId, resultTypename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeter) {
        // Output order is fixed as mechanism, id, __typename, whatever order the input had.
        writer.name("mechanism")
        Adapters.nullable(ReadingSourceAdapter).toJson(writer, customScalarAdapters, value.mechanism)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

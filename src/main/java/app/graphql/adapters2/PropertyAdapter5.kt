/*
 * Reads and writes the top-level Data of the smart meter installation eligibility query, which
 * wraps one optional property object parsed by Smets2PropertyAdapter. Parsing stops at the first
 * key that selectName does not match and returns whatever was collected. property stays null when
 * its key never appears.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Data
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Property

object PropertyAdapter5 : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var property1: Property? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // If the property key appears more than once, the later value replaces the
                    // earlier one.
                    property1 = Adapters.nullable(
                        Adapters.obj(
                            Smets2PropertyAdapter
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                else -> return Data(property1)
            }
        }
    }

    /**
     * The property key is written even when property is null, so the output holds exactly this one
     * field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("property")
        Adapters.nullable(
            Adapters.obj(
                Smets2PropertyAdapter
            )
        ).toJson(writer, customScalarAdapters, value.property)
    }
}

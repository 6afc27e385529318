/*
 * Converts the tariff fragment that carries a single optional standingCharge double between JSON
 * and OnTariffType. fromJson takes the value from its one key and returns at the first key that
 * selectName does not match, leaving standingCharge null if the key never appears. toJson writes
 * the key on every call, whether the value is null or not.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnTariffType

object StandingChargeAdapter : Adapter<OnTariffType> {
    private val RESPONSE_KEYS = listOf("standingCharge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTariffType {
        var standingCharge: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // If the key appears twice, the later value wins.
                    standingCharge = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> return OnTariffType(
                    standingCharge = standingCharge
                )
            }
        }
    }

    /**
     * Writes only the name and value, so the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTariffType) {
        writer.name("standingCharge")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.standingCharge)
    }
}

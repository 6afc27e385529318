/*
 * Maps a tariff's two optional name strings, displayName and fullName, between JSON and Tariff.
 * Neither key is required, so a key that is not present leaves its property null. toJson writes
 * both keys in a fixed order whether or not they are set.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasAgreementsForMeterQuery.Tariff

object NameAdapter : Adapter<Tariff> {
    /**
     * selectName index 0 is displayName and index 1 is fullName, and the when branches depend on
     * this order.
     */
    private val RESPONSE_KEYS = listOf("displayName", "fullName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tariff {
        var displayName: String? = null
        var fullName: String? = null
        // The loop runs until selectName returns something other than 0 or 1, then returns the
        // values gathered. A key that is repeated in the input overwrites its earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    fullName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> return Tariff(
                    displayName = displayName,
                    fullName = fullName
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tariff) {
        writer.name("displayName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("fullName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    }
}

/*
 * Maps a day and night tariff's two rates between JSON and
 * GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff. Both rates are nullable doubles, so a
 * tariff that sends only dayRate decodes with nightRate null. toJson always writes both names.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery

object RatesAdapter : Adapter<GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff> {
    private val RESPONSE_NAMES = listOf("dayRate", "nightRate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff {
        var dayRate: Double? = null
        var nightRate: Double? = null

        // Index 0 is dayRate and 1 is nightRate. Any other selectName result ends the loop, and a
        // field that never appears keeps its initial null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dayRate = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> nightRate = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff(
            dayRate = dayRate,
            nightRate = nightRate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff,
    ) {
        writer.name("dayRate")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dayRate)

        writer.name("nightRate")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.nightRate)
    }
}

/*
 * Converts the three-rate tariff fragment, with day, night and off-peak rates held as optional
 * doubles, between JSON and OnThreeRateTariff. fromJson fills each rate from its key in whatever
 * order the keys arrive and returns once selectName matches none of them, so any rate that is not
 * present stays null. toJson writes all three keys in list order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnThreeRateTariff

object RatesAdapter2 : Adapter<OnThreeRateTariff> {
    /**
     * Indexes 0, 1 and 2 map to dayRate, nightRate and offPeakRate, and the when branches must
     * follow this order. For example, the key offPeakRate yields 2, which sets offPeakRate.
     */
    private val RESPONSE_KEYS = listOf("dayRate", "nightRate", "offPeakRate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnThreeRateTariff {
        var dayRate: Double? = null
        var nightRate: Double? = null
        var offPeakRate: Double? = null
        // Any selectName result other than 0, 1 or 2 leaves the loop through the else branch and
        // returns the tariff built so far.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // Each rate is read on its own, so a null or missing dayRate leaves nightRate
                    // and offPeakRate unaffected.
                    dayRate = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    nightRate = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    offPeakRate = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> return OnThreeRateTariff(
                    dayRate = dayRate,
                    nightRate = nightRate,
                    offPeakRate = offPeakRate
                )
            }
        }
    }

    /**
     * Every key is written, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnThreeRateTariff) {
        writer.name("dayRate")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dayRate)
        writer.name("nightRate")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.nightRate)
        writer.name("offPeakRate")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.offPeakRate)
    }
}

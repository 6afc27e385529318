/*
 * Reads and writes one unit rate with three optional keys. The value is a Double, and the two
 * instants are read through the DateTimeAdapter imported from J4, each wrapped in nullable() so
 * that JSON null passes through.
 */
package app.graphql.adapters2

import J4.DateTimeAdapter
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.UnitRate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

/**
 * One unit rate of a half-hourly tariff: its value and the instants it is valid from and to, each
 * of which may be null.
 */
object RateValueAdapter : Adapter<UnitRate> {
    private val RESPONSE_NAMES = listOf("value", "validFrom", "validTo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnitRate {
        // All three start null and stay null for absent keys; no field is required, so an empty
        // rate object {} yields a UnitRate with only nulls.
        var value: Double? = null
        var validFrom: kotlin.time.Instant? = null
        var validTo: kotlin.time.Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> validFrom = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> validTo = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UnitRate(value = value, validFrom = validFrom, validTo = validTo)
    }

    /**
     * Writes every key, including nulls, so a null validTo appears as JSON null rather than being
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnitRate) {
        writer.name("value")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("validFrom")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
    }
}

/*
 * Reads and writes a GetWelvaRiaForBrisaTecQuery.UnitRateForecast: two DateTime fields turned into
 * kotlin.time.Instant by DateTimeAdapter, plus a nested unitRateInformation object read by
 * TypenameWrapperAdapter. Unlike the nullable adapters, all three fields are required. The opt-in
 * is needed because kotlin.time.Instant is marked experimental in the standard library.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import app.graphql.adapter.DateTimeAdapter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant

object ValidityPeriodAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.UnitRateForecast> {
    /**
     * Indexes 0, 1 and 2 line up with the when branches below.
     */
    private val RESPONSE_NAMES = listOf("validFrom", "validTo", "unitRateInformation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.UnitRateForecast {
        var validFrom: Instant? = null
        var validTo: Instant? = null
        var unitRateInformation: GetWelvaRiaForBrisaTecQuery.UnitRateInformation1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> validFrom = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                1 -> validTo = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) asks Apollo to buffer the nested object before TypenameWrapperAdapter
                // reads it, so its fields can be read in any order.
                2 -> unitRateInformation = TypenameWrapperAdapter.obj(
                    true
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any field still null here, because it was absent or null in the JSON, makes missingField
        // throw and names the field, so no partial forecast is built. For example, input holding
        // only validFrom fails on "validTo".
        return GetWelvaRiaForBrisaTecQuery.UnitRateForecast(
            validFrom = validFrom ?: missingField(reader, "validFrom"),
            validTo = validTo ?: missingField(reader, "validTo"),
            unitRateInformation = unitRateInformation ?: missingField(reader, "unitRateInformation"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWelvaRiaForBrisaTecQuery.UnitRateForecast,
    ) {
        // Inside with, name and this refer to the writer, so each pair is written in the same
        // order as RESPONSE_NAMES.
        with(writer) {
            name("validFrom")
            DateTimeAdapter.toJson(this, customScalarAdapters, value.validFrom)
            name("validTo")
            DateTimeAdapter.toJson(this, customScalarAdapters, value.validTo)
            name("unitRateInformation")
            TypenameWrapperAdapter.obj(true).toJson(this, customScalarAdapters, value.unitRateInformation)
        }
    }
}

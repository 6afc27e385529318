/*
 * Converts the standing rate of an energy supply rate in GetWelvaRiaForBrisaTecQuery, made of a
 * unit type, a currency and a tax-inclusive price. All three are required. fromJson collects
 * whichever keys appear, in any order, and then rejects the object through missingField if one is
 * absent. toJson writes the fields in the fixed order of FIELD_NAMES.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapter.TimezoneScalarAdapter
import app.adapter.UtilityFilterScalarAdapter
import app.agreements.GetWelvaRiaForBrisaTecQuery
import app.schema2.ProductRateCurrency
import app.schema2.ProductRateUnitType

object StandingRateAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.StandingRate> {
    private val FIELD_NAMES = listOf("unitType", "currency", "pricePerUnitWithTaxes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.StandingRate {
        var unitType: ProductRateUnitType? = null
        var currency: ProductRateCurrency? = null
        var pricePerUnitWithTaxes: Double? = null
        // If a key repeats, the later value replaces the earlier one; any selectName result
        // outside 0 to 2 ends the loop.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> unitType = UtilityFilterScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> currency = TimezoneScalarAdapter.fromJson(reader, customScalarAdapters)
                2 -> pricePerUnitWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The checks run in field order, so the first absent field is the one reported: a payload
        // holding only currency fails on unitType, not on pricePerUnitWithTaxes.
        if (unitType == null) {
            missingField(reader, "unitType")
        }

        if (currency == null) {
            missingField(reader, "currency")
        }

        if (pricePerUnitWithTaxes == null) {
            missingField(reader, "pricePerUnitWithTaxes")
        }
        // Every value is non-null here because each missingField call throws.
        return GetWelvaRiaForBrisaTecQuery.StandingRate(
            unitType = unitType, 
            currency = currency, 
            pricePerUnitWithTaxes = pricePerUnitWithTaxes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.StandingRate) {
        writer.name("unitType")
        UtilityFilterScalarAdapter.toJson(writer, customScalarAdapters, value.unitType)

        writer.name("currency")
        TimezoneScalarAdapter.toJson(writer, customScalarAdapters, value.currency)

        writer.name("pricePerUnitWithTaxes")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerUnitWithTaxes)
    }
}

/*
 * Converts a consumption charge, a required tax-inclusive price per unit plus an optional unit
 * type, between JSON and GetWelvaRiaForAgreementQuery.ConsumptionCharge. fromJson reads names by
 * their index in RESPONSE_NAMES until none match, then verifies that the price was present. toJson
 * writes both keys in list order. TariffAdapter reads lists of these charges.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import app.graphql.schema.UnitType
import accountupdate.PaymentDayAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object RateAdapter : Adapter<GetWelvaRiaForAgreementQuery.ConsumptionCharge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWelvaRiaForAgreementQuery.ConsumptionCharge {
        var pricePerUnitIncTax: Double? = null
        var unitType: UnitType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pricePerUnitIncTax = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // The unit type is decoded by PaymentDayAdapter, made nullable, into the UnitType
                // variable. The same wrapped adapter writes it back in toJson, so both directions
                // stay symmetric.
                1 -> unitType = PaymentDayAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing price key reaches this point with a null price. check then fails through
        // missingField, so no charge is built without a price.
        check(pricePerUnitIncTax != null) {
            missingField(reader, "pricePerUnitIncTax")
        }
        return GetWelvaRiaForAgreementQuery.ConsumptionCharge(
            pricePerUnitIncTax = pricePerUnitIncTax,
            unitType = unitType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWelvaRiaForAgreementQuery.ConsumptionCharge
    ) {
        writer.name("pricePerUnitIncTax")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerUnitIncTax)
        writer.name("unitType")
        PaymentDayAdapter.nullable().toJson(writer, customScalarAdapters, value.unitType)
    }

    private val RESPONSE_NAMES: List<String> = listOf("pricePerUnitIncTax", "unitType")
}

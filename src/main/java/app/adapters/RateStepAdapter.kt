/*
 * Handles a consumption charge that also carries step bounds and a band: the same price and unit
 * type as RateAdapter, plus three optional fields. fromJson maps each matched name to its slot by
 * position in RESPONSE_NAMES, so that list and the when branches must change together. Only
 * pricePerUnitIncTax is enforced. toJson writes all five keys in the list's order, nulls included.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import app.graphql.schema.UnitType
import accountupdate.PaymentDayAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object RateStepAdapter :
        Adapter<GetWelvaRiaForAgreementQuery.ConsumptionChargeWithSteps> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWelvaRiaForAgreementQuery.ConsumptionChargeWithSteps {
        var pricePerUnitIncTax: Double? = null
        var unitType: UnitType? = null
        // stepStart and stepEnd are stored as they arrive, with no check between them. A response
        // with stepStart 100 and stepEnd 50 therefore passes through unchanged.
        var stepStart: Int? = null
        var stepEnd: Int? = null
        var band: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pricePerUnitIncTax = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> unitType = PaymentDayAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> stepStart = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> stepEnd = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> band = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The price is the one field whose absence fails parsing. A charge missing it aborts the
        // whole response through missingField.
        check(pricePerUnitIncTax != null) {
            missingField(reader, "pricePerUnitIncTax")
        }
        return GetWelvaRiaForAgreementQuery.ConsumptionChargeWithSteps(
            pricePerUnitIncTax = pricePerUnitIncTax,
            unitType = unitType,
            stepStart = stepStart,
            stepEnd = stepEnd,
            band = band
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWelvaRiaForAgreementQuery.ConsumptionChargeWithSteps
    ) {
        // Optional values are written as JSON null rather than omitted, so a charge with only a
        // price still produces five keys.
        writer.name("pricePerUnitIncTax")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerUnitIncTax)
        writer.name("unitType")
        PaymentDayAdapter.nullable().toJson(writer, customScalarAdapters, value.unitType)
        writer.name("stepStart")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stepStart)
        writer.name("stepEnd")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stepEnd)
        writer.name("band")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.band)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "pricePerUnitIncTax",
        "unitType",
        "stepStart",
        "stepEnd",
        "band"
    )
}

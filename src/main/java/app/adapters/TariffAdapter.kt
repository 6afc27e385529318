/*
 * Reads and writes the single-step electricity product, combining its own fields with a
 * standing-charges fragment parsed from the same JSON object. fromJson first collects __typename
 * and the consumption charges, then rewinds the reader and lets WelvaRiaStandingChargesAdapter
 * read the object again, so the reader must support rewinding. Both the typename and the charge
 * list are required. toJson writes the product's two keys and then passes the same writer to the
 * fragment adapter.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import app.welvaria.WelvaRiaStandingChargesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TariffAdapter :
        Adapter<GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct {
        var typename: String? = null
        var consumptionCharges:
                List<GetWelvaRiaForAgreementQuery.ConsumptionCharge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> consumptionCharges = RateAdapter.obj().nullable().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed before the required-field checks, so a failure inside the
        // fragment surfaces before a missing typename or charge list is reported.
        val standingChargesFragment = WelvaRiaStandingChargesAdapter.fromJson(
                reader, customScalarAdapters)
        check(typename != null) {
            missingField(reader, "__typename")
        }
        check(consumptionCharges != null) {
            missingField(reader, "consumptionCharges")
        }
        // The charge list must be present, but its items may be null. filterNotNull removes them,
        // so [c1, null] becomes [c1].
        return GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct(
            __typename = typename,
            consumptionCharges = consumptionCharges.filterNotNull(),
            getWelvaRiaStandingCharges = standingChargesFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("consumptionCharges")
        RateAdapter.obj().nullable().list().toJson(writer,
                customScalarAdapters, value.consumptionCharges)
        WelvaRiaStandingChargesAdapter.toJson(writer, customScalarAdapters,
                value.getWelvaRiaStandingCharges)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "consumptionCharges")
}

/*
 * Reads and writes the JSON of a GetEstimatedAnnualConsumptionQuery.GasAgreement, an object with a
 * nullable integer estimatedAnnualConsumption and a nullable boolean isActive. Both directions go
 * field by field through Apollo's nullable scalar adapters, so a missing field or a JSON null just
 * leaves that property null.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter

object EstimatedAnnualConsumptionAdapter : Adapter<GetEstimatedAnnualConsumptionQuery.GasAgreement> {
    /**
     * The order of this list fixes the indexes that selectName returns and that the when branches
     * in fromJson match on.
     */
    private val RESPONSE_NAMES = listOf(
        "estimatedAnnualConsumption",
        "isActive",
    )

    /**
     * Expects the caller to have opened the object already. For input {"isActive": true} the loop
     * sets only isActive, and the result is GasAgreement(null, true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEstimatedAnnualConsumptionQuery.GasAgreement {
        var estimatedAnnualConsumption: Int? = null
        var isActive: Boolean? = null

        // selectName gives the index of the next name in RESPONSE_NAMES and skips any other field;
        // -1 at the end of the object reaches else and ends the loop. A repeated key overwrites
        // the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> estimatedAnnualConsumption = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetEstimatedAnnualConsumptionQuery.GasAgreement(
            estimatedAnnualConsumption = estimatedAnnualConsumption,
            isActive = isActive,
        )
    }

    /**
     * Writes only the two name/value pairs; opening and closing the surrounding object is left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEstimatedAnnualConsumptionQuery.GasAgreement) {
        writer.name("estimatedAnnualConsumption")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimatedAnnualConsumption)
        writer.name("isActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
}

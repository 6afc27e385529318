/*
 * Converts one agreement of the rate query between JSON and its Agreement type, which holds a
 * nullable totalApplicableRate plus the required id and __typename. Each element of the agreements
 * list that AccountAgreementAdapter reads or writes passes through here, and fromJson expects its
 * object to be opened by the obj() wrapper that adapter uses.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.electricity.query.GetWelvaRiaForAgreementIdQuery
import app.electricity.query.GetWelvaRiaForAgreementIdQuery.Agreement as RateAgreement

object ApplicableRateAdapter : Adapter<RateAgreement> {
    private val FIELD_NAMES = listOf("totalApplicableRate", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateAgreement {
        var totalApplicableRate: Double? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null or an absent rate both leave totalApplicableRate null; a repeated
                // field simply overwrites the earlier value.
                0 -> totalApplicableRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // id and __typename are required: if either has not been seen when the object
                // ends, missingField throws and no Agreement is returned.
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return RateAgreement(
                    totalApplicableRate = totalApplicableRate,
                    id = id ?: missingField(reader, "id"),
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RateAgreement
    ) {
        writer.name("totalApplicableRate")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalApplicableRate)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

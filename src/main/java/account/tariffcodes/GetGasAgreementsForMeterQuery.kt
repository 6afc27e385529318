/*
 * Looks up a meter point by its MPRN over GraphQL through Apollo and returns the gas tariff
 * agreements on it. The reply is polymorphic: __typename names the concrete type, and only the
 * matching inline-fragment object is filled. A caller therefore reads agreements from
 * onGasMeterPointType and gets only an id for an electricity point. Arguments fixed in the query
 * text leave out inactive and future agreements.
 */
package account.tariffcodes

import app.graphql.adapters2.MeterPointsAdapter2
import app.graphql.adapters2.MprnInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql4.MeterPointsQuery
import app.energy.control.QueryFields

data class GetGasAgreementsForMeterQuery(
    val mprn: String?,
) : Query<GetGasAgreementsForMeterQuery.Data> {
    override fun adapter(): Adapter<GetGasAgreementsForMeterQuery.Data> =
        MeterPointsAdapter2.obj()

    override fun id(): String = "baaf9bd3458eac0d87420eef1bb53fbe7ab8d1b2aa64549ef67f7a2b114c327b"

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes the single mprn variable. It is declared as an optional ID, so the query accepts
        // a null mprn.
        MprnInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryFields.queryType)
        val selections = MeterPointsQuery.selections
        builder.selections(selections)
        return builder.build()
    }

    override fun name(): String = "GetGasAgreementsForMeter"

    data class Data(
        val meterPoints: MeterPoints?,
    ) : Query.Data

    /**
     * For a gas point, onGasMeterPointType is set and onElectricityMeterPointType is null. For an
     * electricity point it is the reverse. For any other type, both stay null.
     */
    data class MeterPoints(
        val __typename: String,
        val onElectricityMeterPointType: OnElectricityMeterPointType?,
        val onGasMeterPointType: OnGasMeterPointType?,
    )

    data class OnElectricityMeterPointType(
        val id: String,
    )

    data class OnGasMeterPointType(
        val agreements: List<Agreement>?,
        val id: String,
    )

    data class Agreement(
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val tariff: Tariff?,
    )

    data class Tariff(
        val displayName: String?,
        val fullName: String?,
    )

    companion object {
        fun document(): String =
            "query GetGasAgreementsForMeter(\$mprn: ID) { meterPoints(mprn: \$mprn) { __typename ... on ElectricityMeterPointType { id } ... on GasMeterPointType { agreements(includeInactive: false, excludeFuture: true) { id validFrom validTo tariff { displayName fullName } } id } } }"
    }
}

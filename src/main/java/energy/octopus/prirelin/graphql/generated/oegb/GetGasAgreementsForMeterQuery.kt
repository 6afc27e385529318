/*
 * Defines an Apollo GraphQL query that looks up a meter point by the nullable mprn variable and,
 * when it is a gas meter point, fetches its agreements with their tariffs. The class gives the
 * runtime the query text, a fixed operation id, the name, a root CompiledField and a response
 * adapter. The runtime sends document() with the variables written by serializeVariables, then
 * parses the reply through ADAPTER into the nested data classes. MeterPoints exposes the
 * electricity and gas type conditions as separate nullable fields, chosen by __typename.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.FieldConditions
import unnamed.GasAgreementsDataAdapter
import unnamed.GasAgreementsVariablesSerializer
import unnamed.ObjectTypes2

data class GetGasAgreementsForMeterQuery(val mprn: String?) : Query<GetGasAgreementsForMeterQuery.Data> {

    companion object {

        /**
         * Built once in the companion and shared by every instance; obj() wraps the data adapter
         * so it reads the response as a JSON object.
         */
        private val ADAPTER: Adapter<Data> = GasAgreementsDataAdapter.obj()

        /**
         * Describes the selection set at runtime apart from queryText, so both must be changed
         * together.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes2.Companion.root()).selections(
            FieldConditions.conditions()
        ).build()

        /**
         * Only active, non-future agreements are requested, because includeInactive and
         * excludeFuture are fixed in the text rather than passed as variables.
         */
        fun queryText(): String = "query GetGasAgreementsForMeter(\$mprn: ID) { meterPoints(mprn: \$mprn) { __typename ... on ElectricityMeterPointType { id } ... on GasMeterPointType { agreements(includeInactive: false, excludeFuture: true) { __typename id validFrom validTo tariff { __typename displayName fullName productCode } } id } ... on ElectricityMeterPointType { id } ... on GasMeterPointType { id } } }"
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = queryText()

    /**
     * Apollo uses this as the operation identifier, for example for persisted queries, so it is
     * tied to the exact document text.
     */
    override fun id(): String = "6991dbbb59bd3012f6d09b212fbd81ae43a1c9789c41507683ef96691d94bb8b"

    override fun name(): String = "GetGasAgreementsForMeter"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes mprn, passing withDefaultValues through unchanged.
        GasAgreementsVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The agreement id is an Int while meter point ids are Strings; the Instant fields are why the
     * file opts in to ExperimentalTime.
     */
    data class Agreement(
        val __typename: String,
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val tariff: Tariff?
    )

    data class Data(val meterPoints: MeterPoints?) : Query.Data

    data class MeterPoints(
        val __typename: String,
        val onElectricityMeterPointType: OnElectricityMeterPointType?,
        val onGasMeterPointType: OnGasMeterPointType?
    )

    data class OnElectricityMeterPointType(val id: String)

    data class OnGasMeterPointType(val agreements: List<Agreement>?, val id: String)

    data class Tariff(
        val __typename: String,
        val displayName: String?,
        val fullName: String?,
        val productCode: String?
    )
}

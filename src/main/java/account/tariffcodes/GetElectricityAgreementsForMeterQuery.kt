/*
 * Describes one GraphQL query that looks up a meter point by MPAN. For an electricity point it
 * returns the meters with any smart export meter, and the current agreements with tariff names.
 * document() supplies the text from queryText(), MpanWriter writes the mpan variable, and
 * MeterPointsAdapter reads the response into the nested Data classes, which mirror the selection
 * set field for field.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.graphql.adapters2.MeterPointsAdapter
import app.graphql.adapters2.MpanWriter
import app.graphql.selections.GetElectricityAgreementsForMeterQuerySelections

/**
 * mpan may be null, matching the nullable ID type of $mpan in the query text.
 */
data class GetElectricityAgreementsForMeterQuery(
    val mpan: String?,
) : Query<GetElectricityAgreementsForMeterQuery.Data> {

    override fun adapter(): Adapter<Data> = MeterPointsAdapter.obj()
    override fun id(): String = "e13ec086cd6c56ca642cee1e29318e5b4f142251e402036b3afcdabd6c049e56"

    override fun document(): String = queryText()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the mpan variable is handed to MpanWriter, together with the flag that decides
        // whether default values are written.
        MpanWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Must stay equal to the operation name declared in queryText().
     */
    override fun name(): String = "GetElectricityAgreementsForMeter"

    data class Data(
        val meterPoints: MeterPoints?,
    ) : Query.Data

    /**
     * Holds __typename plus one field per inline fragment in the query; onGasMeterPointType
     * carries only the id selected for gas points, while onElectricityMeterPointType carries
     * meters and agreements.
     */
    data class MeterPoints(
        val __typename: String,
        val onGasMeterPointType: OnGasMeterPointType?,
        val onElectricityMeterPointType: OnElectricityMeterPointType?,
    )

    data class OnGasMeterPointType(
        val id: String,
    )

    data class OnElectricityMeterPointType(
        val meters: List<Meter>?,
        val agreements: List<Agreement>?,
        val id: String,
    )

    data class Meter(
        val id: String,
        val smartExportElectricityMeter: SmartExportElectricityMeter?,
        val __typename: String,
    )

    data class SmartExportElectricityMeter(
        val id: String,
        val deviceId: String,
        val __typename: String,
    )

    data class Tariff(
        val __typename: String,
        val onTariffType: OnTariffType?,
    )

    data class OnTariffType(
        val displayName: String?,
        val fullName: String?,
    )

    /**
     * Agreements are requested with includeInactive: false and excludeFuture: true, so the list
     * only covers agreements the server treats as active and already started; validTo is nullable,
     * so an open-ended agreement can arrive without one.
     */
    data class Agreement(
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val tariff: Tariff?,
    )

    /**
     * Apollo uses this compiled field tree, not the query string, when reading and writing its
     * normalized cache, so its selections have to describe the same fields as queryText().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(GetElectricityAgreementsForMeterQuerySelections.root)
        .build()

    companion object {
        /**
         * Each $ is escaped so Kotlin does not read $mpan as a string template.
         */
        fun queryText(): String = "query GetElectricityAgreementsForMeter(\$mpan: ID) { meterPoints(mpan: \$mpan) { __typename ... on GasMeterPointType { id } ... on ElectricityMeterPointType { meters { id smartExportElectricityMeter { id deviceId __typename } __typename } agreements(includeInactive: false, excludeFuture: true) { id validFrom validTo tariff { __typename ... on TariffType { displayName fullName } } } id } } }"
    }
}

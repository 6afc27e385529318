/*
 * Describes one GraphQL query that fetches an account's active scratchcard data, along with the
 * Kotlin classes its response is decoded into. Apollo reads the document, name, id, root field and
 * adapter from companion-object values that are built once and shared by all instances.
 * serializeVariables passes the query to ScratchcardVariablesWriter, which supplies the required
 * $accountNumber variable. The response holds an optional active session and an optional
 * scratchcard whose fields come from the OctoplusScratchCard fragment in the document.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.ControllerListAdapter
import unnamed.DateTimeAdapter
import unnamed.OctoplusScratchCard
import unnamed.ScratchcardDataAdapter
import unnamed.ScratchcardSelections
import unnamed.ScratchcardVariablesWriter

data class GetDalvozaScratchcardDataQuery(
    val accountNumber: String
) : Query<GetDalvozaScratchcardDataQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = rootFieldDef

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ScratchcardVariablesWriter.write(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues
        )
    }

    /**
     * dalvozaActiveScratchcardData itself is non-null, but activeSession and scratchcard inside
     * it can each be null independently.
     */
    data class Data(
        val dalvozaActiveScratchcardData: DalvozaActiveScratchcardData
    ) : Query.Data

    data class DalvozaActiveScratchcardData(
        val __typename: String,
        val activeSession: ActiveSession?,
        val scratchcard: Scratchcard?
    )

    /**
     * Unlike its parent, every field here is non-null, so whenever activeSession is present, its
     * reference and both times are present too.
     */
    data class ActiveSession(
        val __typename: String,
        val externalReference: String,
        val startsAt: DateTimeAdapter,
        val endsAt: DateTimeAdapter
    )

    /**
     * The fragment's fields are kept together in one OctoplusScratchCard value, matching the
     * ...OctoplusScratchCard spread in the document.
     */
    data class Scratchcard(
        val __typename: String,
        val dalvozaScratchCard: OctoplusScratchCard
    )

    companion object {
        const val OPERATION_ID: String =
            "634b354ee52487eab2008e431a9b5e258a1c7f8cefe561dbbe93732104cee084"

        const val OPERATION_NAME: String = "GetDalvozaScratchcardData"

        /**
         * This is created once and returned by adapter() to decode each response into Data.
         */
        private val responseAdapter: Adapter<Data> =
            AdapterFactory.createAdapter(dataOAdapter = ScratchcardDataAdapter, parentTypeCheck = false)

        private val rootFieldDef: CompiledField =
            CompiledField.Builder(name = "data", type = ControllerListAdapter.build()).selections(selections = ScratchcardSelections.build())
                .build()

        /**
         * The fragment definition follows the query in the same string because the query spreads
         * it, and GraphQL requires every spread fragment to be defined in the document that is
         * sent.
         */
        const val OPERATION_DOCUMENT: String =
            "query GetDalvozaScratchcardData(${'$'}accountNumber: String!) { dalvozaActiveScratchcardData(accountNumber: ${'$'}accountNumber) { __typename activeSession { __typename externalReference startsAt endsAt } scratchcard { __typename ...OctoplusScratchCard } } }  fragment OctoplusScratchCard on Scratchcard { __typename externalReference status offer { __typename slug featureDisplayText claimBy } }"
    }
}

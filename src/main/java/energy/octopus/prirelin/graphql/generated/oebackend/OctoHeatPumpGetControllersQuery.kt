/*
 * Describes a GraphQL query that lists the heat pump controllers at one property of an account,
 * and holds the typed shape of its reply. Both variables are required, matching String! and ID! in
 * DOCUMENT, and are written by a shared serializer. ADAPTER parses the response into Data, whose
 * list may be null as a whole. Each entry in that list carries a model name, a controller with its
 * euid and a location, and only provisionedAt is optional.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.ControllersDataAdapter
import unnamed.ControllersSelections
import unnamed.DateTimeAdapter
import unnamed.QueryVariablesSerializer

/**
 * Retrieves a list of controllers at a location.
 */
data class OctoHeatPumpGetControllersQuery(
    public val accountNumber: String,
    public val propertyId: String,
) : Query<OctoHeatPumpGetControllersQuery.Data> {
    /**
     * Apollo sends this identifier in place of DOCUMENT when persisted queries are used, so it
     * must change along with the query text.
     */
    public override fun id(): String = "c0b7e0f5cc4e1e114ebac2855999192b932d809ffb87a1654200162f65d39c57"

    public override fun document(): String = DOCUMENT

    public override fun name(): String = "OctoHeatPumpGetControllers"

    public override fun adapter(): Adapter<Data> = ADAPTER

    public override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean,
    ) {
        // The shared serializer receives this instance, so any added constructor parameter must
        // also be handled there.
        QueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * A null list and an empty list are different results, so callers must not treat them as the
     * same without checking.
     */
    public data class Data(
        public val heatPumpControllersAtLocation: List<HeatPumpControllersAtLocation>?,
    ) : Query.Data

    /**
     * All fields except provisionedAt are declared non-null, matching the selection set in
     * DOCUMENT, so a reply that omits one cannot be parsed into this class.
     */
    public data class HeatPumpControllersAtLocation(
        public val __typename: String,
        public val heatPumpModel: String,
        public val controller: Controller,
        public val provisionedAt: DateTimeAdapter?,
        public val location: Location,
    )

    public data class Controller(
        public val __typename: String,
        public val euid: String,
    )

    public data class Location(
        public val __typename: String,
        public val propertyId: String,
    )

    public companion object {
        /**
         * The minimized GraphQL document.
         */
        public val DOCUMENT: String
            get() = "query OctoHeatPumpGetControllers(${'$'}accountNumber: String!, ${'$'}propertyId: ID!) { heatPumpControllersAtLocation(accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId) { __typename heatPumpModel controller { __typename euid } provisionedAt location { __typename propertyId } } }"

        /**
         * The root field named "data" carries the selections that Apollo uses to read and
         * normalize the list.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ControllerListAdapter.compiledType()).selections(ControllersSelections.rootSelections()).build()

        private val ADAPTER: Adapter<Data> = ControllersDataAdapter.obj()
    }
}

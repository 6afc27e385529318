/*
 * Defines a GraphQL query that lists the heat pump controllers at one property of an account. It
 * follows the same Query contract as the BelmeTia query: a fixed id and name, inline operation
 * text, a delegated variable writer and a root field built from a shared selection. The reply is a
 * nullable list of entries, each with a model, a controller euid and an optional provisioning
 * time.
 */
package account.tariffcodes

import app.energy.control.QueryFields
import app.graphql.adapters2.AccountPropertyInputAdapter2
import app.graphql.adapters2.HeatPumpControllersAdapter
import app.graphql4.LocationHeatPumpsSelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

/**
 * Query for all controllers attached to a location which correspond to a heat pump
 */
data class OctoHeatPumpGetControllersQuery(
    val accountNumber: String,
    val propertyId: String
) : Query<OctoHeatPumpGetControllersQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return HeatPumpControllersAdapter.obj()
    }

    override fun id(): String {
        return "094eb167871e9ffb2935932d02033407700fa57d20e0bb6bd700d86e6d3d39f6"
    }

    override fun document(): String {
        return operationDocument
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the query itself, so the adapter can write accountNumber and propertyId as the
        // $accountNumber (String!) and $propertyId (ID!) variables.
        AccountPropertyInputAdapter2.writeInput(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues
        )
    }

    /**
     * Root selections come from LocationHeatPumpsSelection.locationFields and are not built here.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = QueryFields.type,
        )
            .selections(
                selections = LocationHeatPumpsSelection.locationFields
            )
            .build()
    }

    override fun name(): String = "OctoHeatPumpGetControllers"


    /**
     * A null list means the field came back null, while an empty list means no controllers were
     * returned for that property.
     */
    data class Data(
        val octoHeatPumpControllersAtLocation: List<OctoHeatPumpControllersAtLocation>?
    ) : Query.Data


    /**
     * provisionedAt is a kotlinx.datetime Instant and may be null, while heatPumpModel and
     * controller are non-null in every parsed entry.
     */
    data class OctoHeatPumpControllersAtLocation(
        val heatPumpModel: String,
        val controller: Controller,
        val provisionedAt: Instant?
    )

    data class Controller(
        val euid: String,
    )

    companion object {
        val operationDocument: String =
            """query OctoHeatPumpGetControllers(${'$'}accountNumber: String!, ${'$'}propertyId: ID!) { octoHeatPumpControllersAtLocation(accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId) { heatPumpModel controller { euid } provisionedAt } }"""
    }
}

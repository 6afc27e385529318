/*
 * Describes the selection tree for finding an electricity supply point by the meterId variable and
 * reading its agreements as a connection. Each edge node returns its id, validity window, active
 * flag and the product's display and full names. Lists are built leaf first, each feeding the
 * selections of the field in the next one, because object properties initialize in declaration
 * order. The agreements field gets the fixed argument first = 10, so at most ten agreement edges
 * are requested, and no cursor field is selected for paging further.
 */
package app.graphql5

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.types.AgreementConnectionTypeConnectionSchema
import app.graphql.types.AgreementConnectionTypeEdgeSchema
import app.graphql.types.AgreementSchema
import app.graphql.types.BooleanSchema
import app.graphql.types.DateTimeSchema
import app.graphql.types.ElectricitySupplyPointSchema
import app.graphql.types.IntSchema
import app.graphql.types.ProductInterfaceSchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema

object ElectricityAccountFields {

    private val nameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", StringSchema.type.notNull()).build(),
        CompiledField.Builder("fullName", StringSchema.type.notNull()).build(),
    )

    /**
     * All four agreement fields are nullable; only the two product name fields below are declared
     * non-null.
     */
    private val productFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntSchema.type).build(),
        CompiledField.Builder("validFrom", DateTimeSchema.type).build(),
        CompiledField.Builder("validTo", DateTimeSchema.type).build(),
        CompiledField.Builder("isActive", BooleanSchema.type).build(),
        CompiledField.Builder("product", ProductInterfaceSchema.type).selections(nameFields).build(),
    )

    private val edgeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", AgreementSchema.type).selections(productFields).build(),
    )

    /**
     * edges is a non-null list, but its elements and the node inside each stay nullable, so
     * consumers must handle null entries.
     */
    private val agreementsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionTypeConnectionSchema.type)
            .arguments(listOf(CompiledArgument.Builder(ElectricitySupplyPointSchema.agreementsFirst).value(10).build()))
            .selections(listOf(CompiledField.Builder("edges", AgreementConnectionTypeEdgeSchema.type.list().notNull()).selections(edgeFields).build()))
            .build(),
    )

    private val electricitySupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("electricitySupplyPoint", ElectricitySupplyPointSchema.type)
            .arguments(listOf(CompiledArgument.Builder(QueryFields.electricitySupplyPointMeterId).value(CompiledVariable("meterId")).build()))
            .selections(agreementsFields)
            .build(),
    )

    /**
     * A getter with no backing field that returns the same list instance on every read.
     */
    val selections: List<CompiledSelection> get() = electricitySupplyPointFields
}

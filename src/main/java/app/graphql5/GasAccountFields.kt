/*
 * Mirrors the electricity account selections for a gas supply point. The point is found through
 * the pdr variable, and its agreements connection yields up to ten edges. Each node carries an id,
 * validity dates, an active flag and the product's display and full names. Unlike the electricity
 * version, gasSupplyPoint is declared non-null, so the response is expected always to contain it.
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
import app.graphql.types.GasSupplyPointSchema
import app.graphql.types.IntSchema
import app.graphql.types.ProductInterfaceSchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema

object GasAccountFields {

    private val nameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", StringSchema.type.notNull()).build(),
        CompiledField.Builder("fullName", StringSchema.type.notNull()).build(),
    )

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
     * first = 10 is a literal, not a variable, so callers cannot change the page size without
     * editing this list.
     */
    private val agreementsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionTypeConnectionSchema.type)
            .arguments(listOf(CompiledArgument.Builder(GasSupplyPointSchema.agreementsFirst).value(10).build()))
            .selections(listOf(CompiledField.Builder("edges", AgreementConnectionTypeEdgeSchema.type.list().notNull()).selections(edgeFields).build()))
            .build(),
    )

    /**
     * The pdr variable is bound to the gasSupplyPoint argument, so the operation must define it.
     */
    private val gasSupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("gasSupplyPoint", GasSupplyPointSchema.type.notNull())
            .arguments(listOf(CompiledArgument.Builder(QueryFields.gasSupplyPointPdr).value(CompiledVariable("pdr")).build()))
            .selections(agreementsFields)
            .build(),
    )

    /**
     * A getter returning the same list instance on each read.
     */
    val selections: List<CompiledSelection> get() = gasSupplyPointFields
}

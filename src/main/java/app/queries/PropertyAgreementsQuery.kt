/*
 * Builds the selection tree for a property's electricity supply points together with their active
 * agreements and product names. The data nests as property, then supply points, then agreements,
 * then product. Each level is a private list passed as the selections of the level above, and each
 * is declared before its user because the object initializes properties in order.
 */
package app.queries

import app.graphql.schema.AgreementType
import app.graphql.schema.DateTimeScalar
import app.graphql.schema.ElectricitySupplyPointType
import app.graphql.schema.GenericScalarType
import app.graphql.schema.IdScalar
import app.graphql.schema.IntScalar
import app.graphql.schema.ProductUnion
import app.graphql.schema.PropertyType
import app.graphql.schema.QueryType
import app.graphql.schema.StringScalar
import app.graphql.schema.SupplyDetailsType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyAgreementsQuery {
    /**
     * This is read through a getter because propertySelections is declared later and would still
     * be null if it were copied here at initialization.
     */
    val root: List<CompiledSelection> get() = propertySelections
    private val amperageFields = listOf(
        CompiledField.Builder("amperage", IntScalar.type).build()
    )

    private val productParamFields = listOf(
        CompiledField.Builder("displayName", StringScalar.type.notNull()).build(),
        CompiledField.Builder("params", GenericScalarType.type).build()
    )

    /**
     * A single ProductInterface fragment covers both electricity product types, so displayName and
     * params are selected whichever of the two the __typename names.
     */
    private val productFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "ProductInterface",
            listOf(
                "ElectricitySingleStepProduct",
                "ElectricitySteppedProduct"
            )
        ).selections(productParamFields).build()
    )

    private val agreementFields = listOf(
        CompiledField.Builder("id", IntScalar.type).build(),
        CompiledField.Builder("validFrom", DateTimeScalar.type).build(),
        CompiledField.Builder("validTo", DateTimeScalar.type).build(),
        CompiledField.Builder("product", ProductUnion.type)
            .selections(productFields)
            .build()
    )

    /**
     * agreements is requested with onlyActive set to the literal true, so this tree never asks for
     * inactive agreements. The result is a non-null list with nullable entries.
     */
    private val supplyPointFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("supplyDetails", SupplyDetailsType.type.list())
            .selections(amperageFields)
            .build(),
        CompiledField.Builder("agreements", AgreementType.type.list().notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(ElectricitySupplyPointType.onlyActiveArgument)
                        .value(true)
                        .build()
                )
            )
            .selections(agreementFields)
            .build(),
    )

    /**
     * These are property-level fields: the supply point list may be null, and id and __typename
     * sit beside it.
     */
    private val supplyPointSelections = listOf(
        CompiledField.Builder("electricitySupplyPoints", ElectricitySupplyPointType.type.list())
            .selections(supplyPointFields)
            .build(),

        CompiledField.Builder("id", StringScalar.type).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    )

    /**
     * This is the root property field, keyed by the propertyId variable. PropertySupplyPointsQuery
     * uses the same argument and variable name.
     */
    val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.idQueryArgument)
                        .value(CompiledVariable("propertyId"))
                        .build()
                )
            )
            .selections(supplyPointSelections)
            .build()
    )
}

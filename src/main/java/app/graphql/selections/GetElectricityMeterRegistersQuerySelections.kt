/*
 * Assembles, when the object initializes, the compiled selection tree for the meter-registers
 * query, from meters up to property, using the GraphQl builder helpers. Inner levels come first
 * because each val wraps an earlier one, and the properties of an object initialize in declaration
 * order. root is built once and shared by all callers.
 */
package app.graphql.selections

import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.IdType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.graphql.GraphQl
import app.query3.AccountMeterReadingsSelections
import com.apollographql.apollo.api.CompiledSelection

/**
 * Root selections of getElectricityMeterRegisters: property(id: $propertyId), its electricity meter
 * points and their meters, each with the ElectricityRegisters fragment
 * (AccountMeterReadingsSelections) on ElectricityMeterType.
 */
object GetElectricityMeterRegistersQuerySelections {
    /**
     * __typename is selected so the ElectricityMeterType type condition can be evaluated against
     * each meter while reading; the fragment adds the register fields only for that type.
     */
    private val meterSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.GraphQlFragment.Builder("ElectricityMeterType", listOf("ElectricityMeterType"))
            .selections(AccountMeterReadingsSelections.selections)
            .build(),
    )

    /**
     * The meters list is not wrapped in nonNull, so the list itself may be null; only its id and
     * __typename are non-null.
     */
    private val electricityMeterPointSelections = listOf(
        GraphQl.Field.FieldBuilder("meters", GraphQl.Fields.list(ElectricityMeterSchema.electricityMeterType))
            .selections(meterSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * The property's own id uses the nullable String type here, unlike the non-null ID of meter
     * points and meters.
     */
    private val propertySelections = listOf(
        GraphQl.Field.FieldBuilder("electricityMeterPoints", GraphQl.Fields.list(ElectricityMeterPointType.type))
            .selections(electricityMeterPointSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * The property argument's value comes from the operation's propertyId variable when the query
     * runs.
     */
    val root: List<CompiledSelection> = listOf(
        GraphQl.Field.FieldBuilder("property", PropertyTypeQueries.schema)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.idAlt2).value(GraphQl.Argument("propertyId")).build(),
                )
            )
            .selections(propertySelections)
            .build(),
    )
}

/*
 * Builds the field tree of a query that reads a property's measurements, as Apollo compiled
 * selections. The lists are declared bottom-up, from interval times and filters up to the property
 * field, and each one nests lists declared above it, since object initializers run in order. Only
 * propertyFields is public. The operation that uses it must supply the variables propertyId,
 * startAt, endAt, timezone and utilityFilters, while the page size is fixed here.
 */
package app.utility.query

import app.schema4.DateTimeType
import app.schema4.DecimalType
import app.schema4.EstimatedMoneyType
import app.schema4.MeasurementConnectionType
import app.schema4.MeasurementEdgeType
import app.schema4.MeasurementInterfaceType
import app.schema4.MeasurementsMetadataOutputType
import app.schema4.PropertyTypeSchema
import app.schema4.QueryTypeSchema
import app.schema4.ReadingDirectionType
import app.schema4.ReadingStatisticType
import app.schema4.StatisticOutputHolder
import app.schema4.StringType
import app.schema4.UtilityFiltersOutputHolder
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyMeasurementsQuery {
    /**
     * Selected only when a measurement node is an IntervalMeasurementType; both times are non-null
     * there.
     */
    private val onIntervalMeasurementTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("startAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("endAt", DateTimeType.type.notNull()).build(),
    )

    /**
     * readingDirection has no notNull, so it may be absent even for electricity filters.
     */
    private val onElectricityFiltersOutputSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("readingDirection", ReadingDirectionType.schemaType).build(),
    )

    /**
     * The gas and water fragments select only __typename, so for those types the filters carry no
     * fields beyond their type name.
     */
    private val onGasFiltersOutputSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    private val onWaterFiltersOutputSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    /**
     * __typename is selected so the parser can tell which of the three fragments applies; other
     * concrete filter types get only their type name.
     */
    private val utilityFiltersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("ElectricityFiltersOutput", listOf("ElectricityFiltersOutput"))
            .selections(onElectricityFiltersOutputSelections).build(),
        CompiledFragment.Builder("GasFiltersOutput", listOf("GasFiltersOutput"))
            .selections(onGasFiltersOutputSelections).build(),
        CompiledFragment.Builder("WaterFiltersOutput", listOf("WaterFiltersOutput"))
            .selections(onWaterFiltersOutputSelections).build(),
    )

    /**
     * Has the same two non-null fields as costExclTaxSelections: a currency string and a decimal
     * amount.
     */
    private val costInclTaxSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("costCurrency", StringType.type.notNull()).build(),
        CompiledField.Builder("estimatedAmount", DecimalType.type.notNull()).build(),
    )

    private val costExclTaxSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("costCurrency", StringType.type.notNull()).build(),
        CompiledField.Builder("estimatedAmount", DecimalType.type.notNull()).build(),
    )

    /**
     * Every statistic field is nullable, so a statistic may come back with only some of its label,
     * value, type and costs.
     */
    private val statisticsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", StringType.type).build(),
        CompiledField.Builder("value", DecimalType.type).build(),
        CompiledField.Builder("type", ReadingStatisticType.typeDescriptor).build(),
        CompiledField.Builder("costInclTax", EstimatedMoneyType.type).selections(costInclTaxSelections).build(),
        CompiledField.Builder("costExclTax", EstimatedMoneyType.type).selections(costExclTaxSelections).build(),
    )

    /**
     * statistics is a nullable list, unlike edges below, so it can be missing as a whole.
     */
    private val metaDataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("utilityFilters", UtilityFiltersOutputHolder.descriptor)
            .selections(utilityFiltersSelections).build(),
        CompiledField.Builder("statistics", StatisticOutputHolder.descriptor.list())
            .selections(statisticsSelections).build(),
    )

    /**
     * The node is an interface, so value, unit and __typename are read for every measurement,
     * while start and end times come only through the interval fragment.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledField.Builder("value", DecimalType.type.notNull()).build(),
        CompiledField.Builder("unit", StringType.type.notNull()).build(),
        CompiledFragment.Builder("IntervalMeasurementType", listOf("IntervalMeasurementType"))
            .selections(onIntervalMeasurementTypeSelections).build(),
        CompiledField.Builder("metaData", MeasurementsMetadataOutputType.type)
            .selections(metaDataSelections).build(),
    )

    private val edgesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", MeasurementInterfaceType.type).selections(nodeSelections).build(),
    )

    /**
     * edges is non-null, but its elements and each node are nullable, so consumers must handle
     * null entries.
     */
    private val measurementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", MeasurementEdgeType.type.list().notNull())
            .selections(edgesSelections).build(),
    )

    /**
     * first is the literal 1000, so one request returns at most 1000 edges whatever range startAt
     * and endAt span; the other four arguments come from operation variables.
     */
    private val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("measurements", MeasurementConnectionType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(PropertyTypeSchema.endAtField)
                        .value(CompiledVariable("endAt")).build(),
                    CompiledArgument.Builder(PropertyTypeSchema.firstField)
                        .value(1000).build(),
                    CompiledArgument.Builder(PropertyTypeSchema.startAtField)
                        .value(CompiledVariable("startAt")).build(),
                    CompiledArgument.Builder(PropertyTypeSchema.timezoneField)
                        .value(CompiledVariable("timezone")).build(),
                    CompiledArgument.Builder(PropertyTypeSchema.utilityFiltersField)
                        .value(CompiledVariable("utilityFilters")).build(),
                )
            )
            .selections(measurementsSelections).build(),
    )

    // Root selection set: property(id: $propertyId) { measurements(...) { edges { node { ... } } } }
    val propertyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyTypeSchema.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryTypeSchema.idField)
                        .value(CompiledVariable("propertyId")).build()
                )
            )
            .selections(propertySelections).build()
    )
}

/*
 * Builds the compiled Apollo selection tree for an account query that reaches electricity
 * consumption. Each private list is the selection set of one level and is passed to its parent
 * field's selections builder, so the tree is composed bottom-up: consumption entry, edge, page
 * info, meter, meter point, property, account. All lists are built once when the object is first
 * used, and only `account` is exposed as the root. The tree refers to three variables by name,
 * accountNumber, meterId and cursor, so the operation that uses it must declare and supply all
 * three with exactly these names.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.AccountType
import app.energy.control.BooleanType
import app.energy.control.ConsumptionConnectionDefinition
import app.energy.control.ConsumptionEdgeDefinition
import app.energy.control.ConsumptionTypeHolder
import app.energy.control.DateScalar
import app.energy.control.DateTimeScalar
import app.energy.control.DecimalScalar
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.IdType
import app.energy.control.PageInfoType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType

object ElectricityAccountQuery {

    /**
     * Leaf fields of one consumption entry; all three are nullable scalars, so an absent start,
     * end or value is read as null rather than failing the parse.
     */
    private val electricityMeterValueRangeValue: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startAt", DateTimeScalar.type).build(),
            CompiledField.Builder("endAt", DateTimeScalar.type).build(),
            CompiledField.Builder("value", DecimalScalar.type).build()
        )

    /**
     * The cursor is non-null on every edge, so any entry's position can be passed back as the
     * cursor variable.
     */
    private val electricityMeterValueRangeNode: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", ConsumptionTypeHolder.type).selections(electricityMeterValueRangeValue).build(),
            CompiledField.Builder("cursor", StringType.type.notNull()).build()
        )

    /**
     * Only backward-paging fields are selected, matching the last and before arguments on
     * consumption: startCursor becomes the next cursor value to fetch the preceding 20 entries,
     * and hasPreviousPage says whether there is anything earlier to fetch.
     */
    private val electricityMeterValueRangePageInfo: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startCursor", StringType.type).build(),
            CompiledField.Builder("hasPreviousPage", BooleanType.type.notNull()).build()
        )
    /**
     * edges uses list().notNull(): the list itself must be present, while its elements stay
     * nullable; pageInfo must also be present because paging depends on it.
     */
    private val electricityMeterValueRangeEdges: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", ConsumptionEdgeDefinition.type.list().notNull()).selections(electricityMeterValueRangeNode).build(),
            CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(electricityMeterValueRangePageInfo).build()
        )

    // Daily consumption since 2015-01-01 in GMT, 20 entries before the cursor variable
    private val electricityMeter: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("consumption", ConsumptionConnectionDefinition.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(ElectricityMeterSchema.consumptionBefore).value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(ElectricityMeterSchema.consumptionGrouping).value("DAY").build(),
                        CompiledArgument.Builder(ElectricityMeterSchema.consumptionLast).value(20).build(),
                        CompiledArgument.Builder(ElectricityMeterSchema.consumptionStartAt).value("2015-01-01T00:00+00:00").build(),
                        CompiledArgument.Builder(ElectricityMeterSchema.consumptionTimezone).value("GMT").build()
                    )
                )
                .selections(electricityMeterValueRangeEdges)
                .build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * meters is narrowed by the meterId variable and a literal includeInactive of false, so
     * inactive meters are not requested; smartStartDate is the only meter-point field that the gas
     * tree has no counterpart for.
     */
    private val electricityMeterPointFull: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("smartStartDate", DateScalar.type).build(),
            CompiledField.Builder("meters", ElectricityMeterSchema.type.list())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(ElectricityMeterPointType.metersId).value(CompiledVariable("meterId")).build(),
                        CompiledArgument.Builder(ElectricityMeterPointType.metersIncludeInactive).value(false).build()
                    )
                )
                .selections(electricityMeter)
                .build(),
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Only electricityMeterPoints is expanded at property level; the property id is a nullable
     * StringType, unlike the non-null IdType ids used for meter points and meters.
     */
    private val propertyType: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("electricityMeterPoints", ElectricityMeterPointType.type.list()).selections(electricityMeterPointFull).build(),
            CompiledField.Builder("id", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )
    /**
     * Account level: the properties list and the account number, each list element expanded with
     * the property selections above.
     */
    private val accountTypeFull: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("properties", PropertyTypeQueries.type.list()).selections(propertyType).build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    // Root selections of the account field, bound to the accountNumber variable
    val account: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountType.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.accountAccountNumber).value(CompiledVariable("accountNumber")).build()))
                .selections(accountTypeFull)
                .build()
        )
}

/*
 * Builds the compiled selection tree for an account query that reaches gas consumption, mirroring
 * the electricity account tree. Private lists are the selection sets of successive levels,
 * composed bottom-up from consumption entry through edge, page info, meter, meter point and
 * property to the account root. The lists are built once when the object is first used, and both
 * `account` and getAccountSelections return the root. The accountNumber, meterId and cursor
 * variables are referenced by name, so the operation must declare and supply them under those
 * names.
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
import app.energy.control.DateTimeScalar
import app.energy.control.DecimalScalar
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.PageInfoType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType

object GasAccountQuery {

    /**
     * Leaf fields of one consumption entry; each is nullable, so a missing part is read as null.
     */
    private val gasMeterValueRangeValue: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startAt", DateTimeScalar.type).build(),
            CompiledField.Builder("endAt", DateTimeScalar.type).build(),
            CompiledField.Builder("value", DecimalScalar.type).build()
        )

    /**
     * Every edge carries a non-null cursor that can be passed back as the cursor variable.
     */
    private val gasMeterValueRangeNode: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", ConsumptionTypeHolder.type).selections(gasMeterValueRangeValue).build(),
            CompiledField.Builder("cursor", StringType.type.notNull()).build()
        )

    /**
     * Backward-paging fields only, matching the last and before arguments: feeding startCursor
     * back as cursor fetches the previous 20 entries, and hasPreviousPage reports whether more
     * exist.
     */
    private val gasMeterValueRangePageInfo: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startCursor", StringType.type).build(),
            CompiledField.Builder("hasPreviousPage", BooleanType.type.notNull()).build()
        )
    /**
     * The edges list and pageInfo must both be present, while single edges may be null.
     */
    private val gasMeterValueRangeEdges: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", ConsumptionEdgeDefinition.type.list().notNull()).selections(gasMeterValueRangeNode).build(),
            CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(gasMeterValueRangePageInfo).build()
        )

    // Daily consumption since 2015-01-01 in GMT, 20 entries before the cursor variable
    private val gasMeter: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("consumption", ConsumptionConnectionDefinition.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(GasMeterTypeQueries.consumptionBefore).value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(GasMeterTypeQueries.consumptionGrouping).value("DAY").build(),
                        CompiledArgument.Builder(GasMeterTypeQueries.consumptionLast).value(20).build(),
                        CompiledArgument.Builder(GasMeterTypeQueries.consumptionStartAt).value("2015-01-01T00:00+00:00").build(),
                        CompiledArgument.Builder(GasMeterTypeQueries.consumptionTimezone).value("GMT").build()
                    )
                )
                .selections(gasMeterValueRangeEdges)
                .build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * meters is filtered by the meterId variable with includeInactive set to false; unlike the
     * electricity tree, no smartStartDate is selected on the meter point.
     */
    private val gasMeterPointFull: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("meters", GasMeterTypeQueries.type.list())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(GasMeterPointFilters.metersId).value(CompiledVariable("meterId")).build(),
                        CompiledArgument.Builder(GasMeterPointFilters.metersIncludeInactive).value(false).build()
                    )
                )
                .selections(gasMeter)
                .build(),
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Only gasMeterPoints is expanded at property level; the property id is a nullable string,
     * while meter point and meter ids are non-null IdType.
     */
    private val propertyType: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("gasMeterPoints", GasMeterPointFilters.type.list()).selections(gasMeterPointFull).build(),
            CompiledField.Builder("id", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )
    /**
     * Account level: the properties list and the account number.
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

    /**
     * Function form of the account root; it returns the same list, not a copy.
     */
    fun getAccountSelections(): List<CompiledSelection> = account
}

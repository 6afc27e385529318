package app.graphql4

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

/**
 * Path: account, then properties, then gasMeterPoints, then meters matching meterId (inactive
 * excluded), then daily consumption pages. It matches the electricity account query except for the
 * meter point field.
 */
object GasAccountQuery {

    /**
     * One node per day: window start, end and the decimal consumption value.
     */
    private val gasMeterValueRangeValue: List<M4.z_2> =
        listOf(
            M4.t.a_2("startAt", DateTimeScalar.type).c(),
            M4.t.a_2("endAt", DateTimeScalar.type).c(),
            M4.t.a_2("value", DecimalScalar.type).c()
        )

    /**
     * cursor sits on each edge beside its node.
     */
    private val gasMeterValueRangeNode: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", ConsumptionTypeHolder.type).e(gasMeterValueRangeValue).c(),
            M4.t.a_2("cursor", M4.v_2.b(StringType.type)).c()
        )

    /**
     * Paging goes backwards from the cursor variable. Feed startCursor back in while
     * hasPreviousPage is true. Each page holds at most 20 days, so 60 days take 3 pages.
     */
    private val gasMeterValueRangePageInfo: List<M4.z_2> =
        listOf(
            M4.t.a_2("startCursor", StringType.type).c(),
            M4.t.a_2("hasPreviousPage", M4.v_2.b(BooleanType.type)).c()
        )
    /**
     * pageInfo is requested beside edges, so every page reports whether older data remains.
     */
    private val gasMeterValueRangeEdges: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(ConsumptionEdgeDefinition.type))).e(gasMeterValueRangeNode).c(),
            M4.t.a_2("pageInfo", M4.v_2.b(PageInfoType.type)).e(gasMeterValueRangePageInfo).c()
        )

    // Daily consumption since 2015-01-01 in GMT, 20 entries before the cursor variable
    private val gasMeter: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("consumption", ConsumptionConnectionDefinition.type)
                .b(
                    listOf(
                        M4.p_2.a_2(GasMeterTypeQueries.consumptionBefore).b(M4.B_2("cursor")).a(),
                        M4.p_2.a_2(GasMeterTypeQueries.consumptionGrouping).b("DAY").a(),
                        M4.p_2.a_2(GasMeterTypeQueries.consumptionLast).b(20).a(),
                        M4.p_2.a_2(GasMeterTypeQueries.consumptionStartAt).b("2015-01-01T00:00+00:00").a(),
                        M4.p_2.a_2(GasMeterTypeQueries.consumptionTimezone).b("GMT").a()
                    )
                )
                .e(gasMeterValueRangeEdges)
                .c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    /**
     * includeInactive is fixed to false, and meters are narrowed by the meterId variable.
     */
    private val gasMeterPointFull: List<M4.z_2> =
        listOf(
            M4.t.a_2("meters", M4.v_2.a(GasMeterTypeQueries.type))
                .b(
                    listOf(
                        M4.p_2.a_2(GasMeterPointFilters.metersId).b(M4.B_2("meterId")).a(),
                        M4.p_2.a_2(GasMeterPointFilters.metersIncludeInactive).b(false).a()
                    )
                )
                .e(gasMeter)
                .c(),
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    /**
     * Only gasMeterPoints are requested per property. Electricity meter points are not part of
     * this query.
     */
    private val propertyType: List<M4.z_2> =
        listOf(
            M4.t.a_2("gasMeterPoints", M4.v_2.a(GasMeterPointFilters.type)).e(gasMeterPointFull).c(),
            M4.t.a_2("id", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )
    /**
     * Account number and __typename are requested beside the properties list.
     */
    private val accountTypeFull: List<M4.z_2> =
        listOf(
            M4.t.a_2("properties", M4.v_2.a(PropertyTypeQueries.type)).e(propertyType).c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    // Root selections of the account field, bound to the accountNumber variable
    val account: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountType.type)
                .b(listOf(M4.p_2.a_2(QueryFields.accountAccountNumber).b(M4.B_2("accountNumber")).a()))
                .e(accountTypeFull)
                .c()
        )
}

package app.graphql4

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

/**
 * Path: account, then properties, then electricityMeterPoints, then meters matching meterId
 * (inactive excluded), then pages of daily consumption.
 */
object ElectricityAccountQuery {

    /**
     * One node per DAY group: the window's start and end, and its consumption as a decimal value.
     */
    private val electricityMeterValueRangeValue: List<M4.z_2> =
        listOf(
            M4.t.a_2("startAt", DateTimeScalar.type).c(),
            M4.t.a_2("endAt", DateTimeScalar.type).c(),
            M4.t.a_2("value", DecimalScalar.type).c()
        )

    /**
     * Each edge also carries its own cursor, next to the node.
     */
    private val electricityMeterValueRangeNode: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", ConsumptionTypeHolder.type).e(electricityMeterValueRangeValue).c(),
            M4.t.a_2("cursor", M4.v_2.b(StringType.type)).c()
        )

    /**
     * With before and last, paging runs backwards. Passing startCursor as the cursor variable
     * fetches the next 20 older days while hasPreviousPage is true. A year of data takes 19 pages
     * (365 / 20, rounded up).
     */
    private val electricityMeterValueRangePageInfo: List<M4.z_2> =
        listOf(
            M4.t.a_2("startCursor", StringType.type).c(),
            M4.t.a_2("hasPreviousPage", M4.v_2.b(BooleanType.type)).c()
        )
    /**
     * edges and pageInfo are siblings under consumption, so both come back on every page.
     */
    private val electricityMeterValueRangeEdges: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(ConsumptionEdgeDefinition.type))).e(electricityMeterValueRangeNode).c(),
            M4.t.a_2("pageInfo", M4.v_2.b(PageInfoType.type)).e(electricityMeterValueRangePageInfo).c()
        )

    // Daily consumption since 2015-01-01 in GMT, 20 entries before the cursor variable
    private val electricityMeter: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("consumption", ConsumptionConnectionDefinition.type)
                .b(
                    listOf(
                        M4.p_2.a_2(ElectricityMeterSchema.consumptionBefore).b(M4.B_2("cursor")).a(),
                        M4.p_2.a_2(ElectricityMeterSchema.consumptionGrouping).b("DAY").a(),
                        M4.p_2.a_2(ElectricityMeterSchema.consumptionLast).b(20).a(),
                        M4.p_2.a_2(ElectricityMeterSchema.consumptionStartAt).b("2015-01-01T00:00+00:00").a(),
                        M4.p_2.a_2(ElectricityMeterSchema.consumptionTimezone).b("GMT").a()
                    )
                )
                .e(electricityMeterValueRangeEdges)
                .c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    /**
     * includeInactive is fixed to false, so only active meters matching meterId are returned.
     */
    private val electricityMeterPointFull: List<M4.z_2> =
        listOf(
            M4.t.a_2("smartStartDate", DateScalar.type).c(),
            M4.t.a_2("meters", M4.v_2.a(ElectricityMeterSchema.type))
                .b(
                    listOf(
                        M4.p_2.a_2(ElectricityMeterPointType.metersId).b(M4.B_2("meterId")).a(),
                        M4.p_2.a_2(ElectricityMeterPointType.metersIncludeInactive).b(false).a()
                    )
                )
                .e(electricityMeter)
                .c(),
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    /**
     * Only electricity meter points are requested per property.
     */
    private val propertyType: List<M4.z_2> =
        listOf(
            M4.t.a_2("electricityMeterPoints", M4.v_2.a(ElectricityMeterPointType.type)).e(electricityMeterPointFull).c(),
            M4.t.a_2("id", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )
    /**
     * __typename is requested at each level next to id or number.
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

package app.graphql3

import M4.B_2
import M4.p_2
import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.graphql.ledger.PaymentLedgerSelections
import graphql.types.AccountType
import graphql.types.ElectricityMeterPointType
import graphql.types.ElectricityMeterType
import graphql.types.GasMeterPointType
import graphql.types.GasMeterType
import graphql.types.PrepayLedgersType
import graphql.types.PropertyType
import graphql.types.Query
import graphql.types.StringScalar

/**
 * Selections nest outward: account, properties, meter points, meters, then prepay ledgers.
 */
object AccountPrepayLedgersFields {
    /**
     * __typename sits beside the PrepayLedgersType fragment, whose fields come from
     * PaymentLedgerSelections.rootSelections.
     */
    private val selections = listOf(
        t.a_2("__typename", v_2.b(StringScalar.stringType)).c(),
        u_2.a_2("PrepayLedgersType", listOf("PrepayLedgersType"))
            .b(PaymentLedgerSelections.rootSelections)
            .a(),
    )

    /**
     * Each list is built from lists declared above it, so declarations must keep this inner-first
     * order.
     */
    private val selections2 = listOf(
        t.a_2("serialNumber", v_2.b(StringScalar.stringType)).c(),
        t.a_2("fuelType", StringScalar.stringType).c(),
        t.a_2("prepayLedgers", PrepayLedgersType.prepayLedgersType)
            .e(selections)
            .c(),
    )

    private val selections3 = listOf(
        t.a_2("meters", v_2.a(ElectricityMeterType.electricityMeterType))
            .e(selections2)
            .c(),
    )

    /**
     * Same fields as selections, held separately for the gas branch.
     */
    private val selections4 = listOf(
        t.a_2("__typename", v_2.b(StringScalar.stringType)).c(),
        u_2.a_2("PrepayLedgersType", listOf("PrepayLedgersType"))
            .b(PaymentLedgerSelections.rootSelections)
            .a(),
    )

    /**
     * Matches selections2 field for field; only the nested ledger list differs.
     */
    private val selections5 = listOf(
        t.a_2("serialNumber", v_2.b(StringScalar.stringType)).c(),
        t.a_2("fuelType", StringScalar.stringType).c(),
        t.a_2("prepayLedgers", PrepayLedgersType.prepayLedgersType)
            .e(selections4)
            .c(),
    )

    private val selections6 = listOf(
        t.a_2("meters", v_2.a(GasMeterType.gasMeterType))
            .e(selections5)
            .c(),
    )

    /**
     * Electricity and gas meter points are requested side by side under each property.
     */
    private val selections7 = listOf(
        t.a_2("electricityMeterPoints", v_2.a(ElectricityMeterPointType.electricityMeterPointType))
            .e(selections3)
            .c(),
        t.a_2("gasMeterPoints", v_2.a(GasMeterPointType.gasMeterPointType))
            .e(selections6)
            .c(),
    )

    private val selections8 = listOf(
        t.a_2("properties", v_2.a(PropertyType.propertyType))
            .e(selections7)
            .c(),
    )

    /**
     * Only public entry; the accountNumber argument picks the account.
     */
    val selections9: List<z_2> = listOf(
        t.a_2("account", AccountType.accountType)
            .b(
                listOf(
                    p_2.a_2(Query.accountNumberArgument)
                        .b(B_2("accountNumber")).a(),
                ),
            )
            .e(selections8)
            .c(),
    )
}

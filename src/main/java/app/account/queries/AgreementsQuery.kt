package app.account.queries

import app.banking.AccountFields
import app.banking.AgreementConnectionType
import app.banking.AgreementEdgeType
import app.banking.BooleanType
import app.banking.CommonAgreementType
import app.banking.IntType
import app.banking.LedgerType
import app.banking.PropertyTypeSchema
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.SupplyPointType

/**
 * The lists are declared innermost first because object properties initialize from top to bottom.
 * A list that referenced one declared below it would still read null.
 */
object AgreementsQuery {

    private val propertyFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
    )

    private val propertySelections: List<M4.z_2> = listOf(
        M4.t.a_2("property", PropertyTypeSchema.type).e(propertyFieldSelections).c()
    )

    private val supplyPointFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("isActive", BooleanType.type).c(),
        M4.t.a_2("supplyPoint", M4.v_2.b(SupplyPointType.type)).e(propertySelections).c()
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", CommonAgreementType.type).e(supplyPointFieldSelections).c(),
    )

    private val edgeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(AgreementEdgeType.type))).e(nodeSelections).c()
    )

    private val agreementSelections: List<M4.z_2> = listOf(
        M4.t.a_2("agreements", AgreementConnectionType.type)
            .b(listOf(M4.p_2.a_2(LedgerType.firstFieldFour).b(10).a()))
            .e(edgeSelections)
            .c(),
        M4.t.a_2("name", StringType.type).c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("ledgerType", StringType.type).c(),
        M4.t.a_2("balance", IntType.type).c(),
        M4.t.a_2("acceptsPayments", BooleanType.type).c(),
        M4.t.a_2("supportsInvoices", BooleanType.type).c(),
        M4.t.a_2("supportsStatements", BooleanType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
    )

    /**
     * ledgers has no ledgerNumber filter here, unlike the transactions, invoices and statements
     * queries, so every ledger of the account is returned.
     */
    private val ledgerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("ledgers", M4.v_2.a(LedgerType.type)).e(agreementSelections).c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("account", AccountFields.accountType)
            .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
            .e(ledgerSelections)
            .c()
    )

    val selections: List<M4.z_2> get() = accountSelections
}

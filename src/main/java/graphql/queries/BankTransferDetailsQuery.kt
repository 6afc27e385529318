package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.z_2
import app.graphql2.BankTransferDetailsKind
import app.graphql2.BankTransferReferenceType
import app.graphql2.StringScalar

/**
 * Compiled selections for the bankTransferDetails query: the bank account details
 * and the payment reference for an account number and ledger number.
 */
object BankTransferDetailsQuery {

    /**
     * Final selections for the bankTransferDetails field
     */
    val selections: List<z_2> =
        listOf(
            t.a_2("bankTransferDetails", BankTransferDetailsKind.type)
                .e(
                    listOf(
                        t.a_2("accountHolder", StringScalar.type).c(),
                        t.a_2("iban", StringScalar.type).c(),
                        t.a_2("bic", StringScalar.type).c(),
                        t.a_2("bankName", StringScalar.type).c(),
                        t.a_2(
                            "paymentReference",
                            BankTransferReferenceType.type,
                        )
                            .b(
                                listOf(
                                    p_2.a_2(BankTransferDetailsKind.accountNumber)
                                        .b(B_2("accountNumber")).a(),
                                    p_2.a_2(BankTransferDetailsKind.ledgerNumber)
                                        .b(B_2("ledgerNumber")).a(),
                                ),
                            )
                            .e(
                                listOf(
                                    t.a_2(
                                        "reference",
                                        StringScalar.type,
                                    ).c(),
                                ),
                            )
                            .c(),
                    ),
                ).c(),
        )
}

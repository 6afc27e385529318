package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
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
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("bankTransferDetails", BankTransferDetailsKind.type)
                .selections(
                    listOf(
                        CompiledField.Builder("accountHolder", StringScalar.type).build(),
                        CompiledField.Builder("iban", StringScalar.type).build(),
                        CompiledField.Builder("bic", StringScalar.type).build(),
                        CompiledField.Builder("bankName", StringScalar.type).build(),
                        CompiledField.Builder(
                            "paymentReference",
                            BankTransferReferenceType.type,
                        )
                            .arguments(
                                listOf(
                                    CompiledArgument.Builder(BankTransferDetailsKind.accountNumber)
                                        .value(CompiledVariable("accountNumber")).build(),
                                    CompiledArgument.Builder(BankTransferDetailsKind.ledgerNumber)
                                        .value(CompiledVariable("ledgerNumber")).build(),
                                ),
                            )
                            .e(
                                listOf(
                                    CompiledField.Builder(
                                        "reference",
                                        StringScalar.type,
                                    ).build(),
                                ),
                            )
                            .c(),
                    ),
                ).build(),
        )
}

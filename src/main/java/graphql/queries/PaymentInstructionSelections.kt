package graphql.queries

import M4.CompiledArgument
import M4.CompiledField
import M4.CompiledSelection
import M4.CompiledVariable
import M4.notNull
import app.graphql2.IdScalar
import app.graphql2.PaymentInstructionType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar

object PaymentInstructionSelections {

    /**
     * Every field is non-null except maskedAccountIdentifier, so only that one may come back
     * absent.
     */
    private val accountFields = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("accountHolder", StringScalar.type.notNull()).build(),
        CompiledField.Builder("maskedAccountIdentifier", StringScalar.type).build(),
        CompiledField.Builder("sortCode", StringScalar.type.notNull()).build()
    )

    /**
     * Both arguments are read from operation variables, so accountId and supplyType must both be
     * supplied.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("paymentInstructionByLedger", PaymentInstructionType.paymentInstructionType).arguments(
            listOf(
                CompiledArgument.Builder(QueryOperation.accountIdArg).value(CompiledVariable("accountId")).build(),
                CompiledArgument.Builder(QueryOperation.supplyTypeArg).value(CompiledVariable("supplyType")).build()
            )
        ).selections(accountFields).build()
    )
}

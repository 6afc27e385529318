/*
 * Builds the compiled selection tree for paymentInstructionByLedger. The field looks up one
 * instruction by two variables and returns account details. The child list is declared first so it
 * is initialised before selections uses it.
 */
package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql2.IdScalar
import app.graphql2.PaymentInstructionType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar

object PaymentInstructionSelections {

    /**
     * Only maskedAccountIdentifier may be null, and id, accountHolder and sortCode are required in
     * the reply.
     */
    private val accountFields = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("accountHolder", StringScalar.type.notNull()).build(),
        CompiledField.Builder("maskedAccountIdentifier", StringScalar.type).build(),
        CompiledField.Builder("sortCode", StringScalar.type.notNull()).build()
    )

    /**
     * Both arguments come from operation variables, accountId and supplyType, and the field itself
     * may be null.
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

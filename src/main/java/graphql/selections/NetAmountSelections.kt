/*
 * Builds an Apollo compiled selection for an amounts object that requests only its net integer.
 * TransactionSelections uses it for payment and refund transactions.
 */
package graphql.selections

import app.banking.IntType
import app.banking.TransactionAmountType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object NetAmountSelections {
    private val netFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("net", IntType.type).build(),
    )
    val amountsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("amounts", TransactionAmountType.type)
            .selections(netFields).build(),
    )
}

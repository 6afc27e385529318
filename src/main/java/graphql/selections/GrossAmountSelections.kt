/*
 * Builds an Apollo compiled selection for an amounts object that requests only its gross integer.
 * TransactionSelections uses it for credit and charge transactions.
 */
package graphql.selections

import app.banking.IntType
import app.banking.TransactionAmountType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object GrossAmountSelections {
    private val grossFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("gross", IntType.type).build(),
    )
    val amountsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("amounts", TransactionAmountType.type)
            .selections(grossFields).build(),
    )
}

/*
 * Holds the Apollo compiled selection set for a loyalty point ledger list, which operations can
 * reuse wherever they query loyaltyPointLedgers. Each ledger entry selects four string fields and
 * one date-time field, postedAt.
 */
package loyalty.ledger

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import app.graphql.schema2.DateTimeType
import app.graphql.schema2.LoyaltyPointLedgerEntryTypeSchema
import app.graphql.schema2.StringType

object LoyaltyPointLedgerFields {
    /**
     * Kept private because it is only nested under the list field below; balanceCarriedForward and
     * value are typed as strings, not numbers.
     */
    private val ledgerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ledgerType", StringType.type).build(),
        CompiledField.Builder("balanceCarriedForward", StringType.type).build(),
        CompiledField.Builder("value", StringType.type).build(),
        CompiledField.Builder("reasonCode", StringType.type).build(),
        CompiledField.Builder("postedAt", DateTimeType.type).build()
    )
    /**
     * list() marks the field as a list of ledger entries, and ledgerFields is applied to each
     * element.
     */
    val loyaltyPointLedgers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "loyaltyPointLedgers",
            LoyaltyPointLedgerEntryTypeSchema.type.list()
        ).selections(ledgerFields).build()
    )
}

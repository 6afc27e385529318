package loyalty.ledger

import M4.a
import M4.t
import M4.z_2
import app.graphql.schema2.DateTimeType
import app.graphql.schema2.LoyaltyPointLedgerEntryTypeSchema
import app.graphql.schema2.StringType

object LoyaltyPointLedgerFields {
    /**
     * Every ledger field except postedAt is read as a string, including balanceCarriedForward and
     * value.
     */
    private val ledgerFields: List<z_2> = listOf(
        t.a_2("ledgerType", StringType.type).c(),
        t.a_2("balanceCarriedForward", StringType.type).c(),
        t.a_2("value", StringType.type).c(),
        t.a_2("reasonCode", StringType.type).c(),
        t.a_2("postedAt", DateTimeType.type).c()
    )
    /**
     * ledgerFields are selected under each loyaltyPointLedgers entry.
     */
    val loyaltyPointLedgers: List<z_2> = listOf(
        t.a_2(
            "loyaltyPointLedgers",
            LoyaltyPointLedgerEntryTypeSchema.type.a()
        ).e(ledgerFields).c()
    )
}

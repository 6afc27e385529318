/*
 * Holds a schema ObjectType named "LoyaltyPointLedgerEntryType", built from its name only.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.ObjectType


class LoyaltyPointLedgerEntryTypeSchema {
    companion object {
        val type =
            ObjectType.Builder(name = "LoyaltyPointLedgerEntryType").build()
    }
}

/*
 * Declares the SupplementaryLedgerInterface type, which PrepayPaymentLedgerType implements.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class SupplementaryLedgerInterface {
    companion object {
        val supplementaryLedgerInterface = InterfaceType.Builder("SupplementaryLedgerInterface").build()
    }
}

/*
 * Describes the PrepayPaymentLedgerType object type, which implements the shared
 * SupplementaryLedgerInterface.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayPaymentLedgerType {
    companion object {
        /**
         * This is a getter, so it returns the stored descriptor declared below it instead of
         * capturing a value at initialization.
         */
        val type: ObjectType get() = prepayPaymentLedgerType
        val prepayPaymentLedgerType =
            ObjectType.Builder("PrepayPaymentLedgerType").interfaces(listOf(SupplementaryLedgerInterface.supplementaryLedgerInterface)).build()
    }
}

package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayPaymentLedgerType {
    companion object {
        /**
         * The only prepay type here that implements SupplementaryLedgerInterface.
         */
        val prepayPaymentLedgerType =
            ObjectType.Builder("PrepayPaymentLedgerType").interfaces(listOf(SupplementaryLedgerInterface.supplementaryLedgerInterface)).build()
    }
}

package graphql.types

import M4.U_2

class PrepayPaymentLedgerType {
    companion object {
        /**
         * The only prepay type here that implements SupplementaryLedgerInterface.
         */
        val prepayPaymentLedgerType =
            U_2.a_2("PrepayPaymentLedgerType").b(listOf(SupplementaryLedgerInterface.supplementaryLedgerInterface)).a()
    }
}

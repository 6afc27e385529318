package graphql.types

import M4.N_2

class SupplementaryLedgerInterface {
    companion object {
        /**
         * PrepayPaymentLedgerType reads this value, so renaming it changes that type too.
         */
        val supplementaryLedgerInterface = N_2.a_2("SupplementaryLedgerInterface").a()
    }
}

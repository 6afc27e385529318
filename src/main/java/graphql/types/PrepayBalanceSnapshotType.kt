package graphql.types

import M4.U_2

class PrepayBalanceSnapshotType {
    companion object {
        /**
         * No interface list, unlike PrepayPaymentLedgerType in the same package.
         */
        val prepayBalanceSnapshotType = U_2.a_2("PrepayBalanceSnapshotType").a()
    }
}

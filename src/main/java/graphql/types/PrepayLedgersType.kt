package graphql.types

import M4.U_2

class PrepayLedgersType {
    companion object {
        /**
         * Unlike PrepayPaymentLedgerType, this type implements no interface.
         */
        val prepayLedgersType = U_2.a_2("PrepayLedgersType").a()
    }
}

package graphql.types

import M4.U_2

class PrepayCreditTransferType {
    companion object {
        /**
         * Name-only object type, built in one chain with no interfaces.
         */
        val prepayCreditTransferType = U_2.a_2("PrepayCreditTransferType").a()
    }
}

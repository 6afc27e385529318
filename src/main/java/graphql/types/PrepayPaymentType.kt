package graphql.types

import M4.U_2

class PrepayPaymentType {
    companion object {
        /**
         * Plain object type, built from its name with no further steps.
         */
        val prepayPaymentType = U_2.a_2("PrepayPaymentType").a()
    }
}

package app.banking

import M4.N_2

class TransactionType {
    companion object {
        /**
         * Uses N_2.a_2 like CyvoNexInterface, not the U_2.a_2 used by most types here.
         */
        val transactionType = N_2.a_2(
	   "TransactionType"
        ).a()
    }
}

package app.banking

import com.apollographql.apollo.api.InterfaceType


class TransactionType {
    companion object {
        /**
         * Uses InterfaceType.a_2 like CyvoNexInterface, not the U_2.a_2 used by most types here.
         */
        val transactionType = InterfaceType.Builder(
	   "TransactionType"
        ).build()

        // Names the operations here use for the definitions above.
        val type get() = transactionType
    }
}

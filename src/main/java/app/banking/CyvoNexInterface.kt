package app.banking

import com.apollographql.apollo.api.InterfaceType


class CyvoNexInterface {
    companion object {
        /**
         * Built with InterfaceType.a_2, as TransactionType is, rather than U_2.a_2.
         */
        val interfaceType = InterfaceType.Builder(
	   "CyvoNexInterface"
        ).build()
    }
}

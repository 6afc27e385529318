package app.banking

import M4.N_2

class CyvoNexInterface {
    companion object {
        /**
         * Built with N_2.a_2, as TransactionType is, rather than U_2.a_2.
         */
        val interfaceType = N_2.a_2(
	   "CyvoNexInterface"
        ).a()
    }
}

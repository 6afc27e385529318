package app.banking

import M4.U_2

class TransactionConnectionConnectionType {
    companion object {
        /**
         * The string reverses the class name's word order, and only the string is passed on.
         */
        val connectionType = U_2.a_2(
	   "TransactionConnectionTypeConnection"
        ).a()
    }
}

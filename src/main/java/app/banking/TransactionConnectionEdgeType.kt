package app.banking

import M4.U_2

class TransactionConnectionEdgeType {
    companion object {
        /**
         * As with the connection type, the string reorders the class name's words.
         */
        val edgeType = U_2.a_2(
	   "TransactionConnectionTypeEdge"
        ).a()
    }
}

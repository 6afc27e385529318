package app.banking

import com.apollographql.apollo.api.ObjectType


class TransactionConnectionEdgeType {
    companion object {
        /**
         * As with the connection type, the string reorders the class name's words.
         */
        val edgeType = ObjectType.Builder(
	   "TransactionConnectionTypeEdge"
        ).build()

        // Names the operations here use for the definitions above.
        val type get() = edgeType
    }
}

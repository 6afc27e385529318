package app.banking

import com.apollographql.apollo.api.ObjectType


class TransactionConnectionConnectionType {
    companion object {
        /**
         * The string reverses the class name's word order, and only the string is passed on.
         */
        val connectionType = ObjectType.Builder(
	   "TransactionConnectionTypeConnection"
        ).build()

        // Names the operations here use for the definitions above.
        val type get() = connectionType
    }
}

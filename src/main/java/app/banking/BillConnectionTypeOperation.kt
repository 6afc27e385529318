package app.banking

import com.apollographql.apollo.api.ObjectType


class BillConnectionTypeOperation {
    companion object {
        /**
         * The name string ends in Connection, which the class name leaves out.
         */
        val operation: ObjectType = ObjectType.Builder("BillConnectionTypeConnection").build()

        // Names the operations here use for the definitions above.
        val type get() = operation
    }
}

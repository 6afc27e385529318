package app.banking

import com.apollographql.apollo.api.ObjectType

class DirectDebitInstructionConnectionTypeConnectionSchema {
    companion object {
        /**
         * Direct debit connection wrapper; only its type name is declared.
         */
        val definition: ObjectType = ObjectType.Builder("DirectDebitInstructionConnectionTypeConnection").build()
    }
}

package app.banking

import com.apollographql.apollo.api.ObjectType

class DirectDebitInstructionConnectionTypeConnectionSchema {
    companion object {
        /**
         * Direct debit connection wrapper; only its type name is declared.
         */
        val definition: ObjectType = ObjectType.Builder("DirectDebitInstructionConnectionTypeConnection").build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}

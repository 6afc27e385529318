package app.banking

import com.apollographql.apollo.api.ObjectType

class DirectDebitInstructionConnectionTypeEdgeSchema {
    companion object {
        /**
         * Edge type within the direct debit connection; declares no key fields.
         */
        val definition: ObjectType = ObjectType.Builder("DirectDebitInstructionConnectionTypeEdge").build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}

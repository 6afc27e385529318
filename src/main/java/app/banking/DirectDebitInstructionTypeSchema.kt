package app.banking

import com.apollographql.apollo.api.ObjectType

class DirectDebitInstructionTypeSchema {
    companion object {
        /**
         * Keyed on "id", so cached instructions sharing an id are merged.
         */
        val definition: ObjectType = ObjectType.Builder("DirectDebitInstructionType").keyFields(
listOf("id")
).build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}

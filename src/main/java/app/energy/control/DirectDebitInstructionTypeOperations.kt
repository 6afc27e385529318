/*
 * Exposes a single shared Apollo ObjectType named DirectDebitInstructionType, built once in the
 * companion.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class DirectDebitInstructionTypeOperations {
    companion object {
        val operation: ObjectType = ObjectType.Builder("DirectDebitInstructionType")
            .build()
    }
}

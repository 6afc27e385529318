/*
 * Holds the Mutation object type descriptor and a separate argument definition named
 * newPaymentDetails; nothing here attaches the argument to the type.
 */
package app.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MutationType {
    companion object {
        val mutationType: ObjectType =
            ObjectType.Builder("Mutation")
                .build()
        /**
         * Built once when the companion is first loaded, so every reader shares this same
         * instance.
         */
        val newPaymentDetails: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("newPaymentDetails")
                .build()
    }
}

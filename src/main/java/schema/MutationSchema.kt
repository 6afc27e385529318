/*
 * Apollo descriptors for the Mutation root type and two bankDetails argument definitions. Each
 * definition lives in a lowercase val and is exposed again through an uppercase getter.
 */
package schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


internal class MutationSchema {
    companion object {
        /**
         * BankDetailsSelection and bankDetailsSelection would both compile to the JVM getter
         * getBankDetailsSelection, so this getter is renamed to avoid the clash.
         */
        @get:JvmName("getBankDetailsSelectionUpper")
        val BankDetailsSelection: CompiledArgumentDefinition get() = bankDetailsSelection
        @get:JvmName("getBankDetailsResultUpper")
        val BankDetailsResult: CompiledArgumentDefinition get() = bankDetailsResult
        val bankDetailsSelection = CompiledArgumentDefinition.Builder("bankDetails", ).build()

        /**
         * A separate instance from bankDetailsSelection even though both carry the argument name
         * bankDetails.
         */
        val bankDetailsResult = CompiledArgumentDefinition.Builder("bankDetails", ).build()
        val mutationType = ObjectType.Builder(
            "Mutation",
        ).build()
    }
}

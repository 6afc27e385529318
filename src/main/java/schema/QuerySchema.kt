/*
 * Apollo descriptors for the Query root type and three argument definitions: two separate id
 * arguments and one accountNumber. Each lowercase val is also exposed through an uppercase getter.
 */
package schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


internal class QuerySchema {
    companion object {
        /**
         * IdSelection and idSelection would both compile to the JVM getter getIdSelection, so the
         * uppercase getters are renamed with JvmName.
         */
        @get:JvmName("getIdSelectionUpper")
        val IdSelection: CompiledArgumentDefinition get() = idSelection
        @get:JvmName("getAccountNumberSelectionUpper")
        val AccountNumberSelection: CompiledArgumentDefinition get() = accountNumberSelection
        @get:JvmName("getIdSelectionTwoUpper")
        val IdSelectionTwo: CompiledArgumentDefinition get() = idSelectionTwo
        val idSelection = CompiledArgumentDefinition.Builder("id", ).build()

        val accountNumberSelection = CompiledArgumentDefinition.Builder("accountNumber", ).build()

        /**
         * Same argument name as idSelection, but a distinct instance, reached through
         * IdSelectionTwo.
         */
        val idSelectionTwo = CompiledArgumentDefinition.Builder("id", ).build()
        val queryType = ObjectType.Builder(
            "Query",
        ).build()
    }
}

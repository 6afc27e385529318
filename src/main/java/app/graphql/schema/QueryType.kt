/*
 * Declares the root Query object type and its argument definitions. Two are named id and two are
 * named accountNumber, each a separate instance, and three getter aliases point at them.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class QueryType {
    public companion object {
        /**
         * These aliases use get(), so each access reads the backing field at that moment. Written
         * with = instead, they would capture null, because the fields below are initialised later
         * in the companion.
         */
        public val idQueryArgument: CompiledArgumentDefinition get() = idArgument
        public val accountIdArgument: CompiledArgumentDefinition get() = secondIdArgument
        public val accountNumberQueryArgument: CompiledArgumentDefinition get() = accountNumberArgument
        public val idArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "id",
            ).build()
        public val accountNumberArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "accountNumber",
            ).build()
        /**
         * Shares the name id with idArgument but is a separate object. It is returned through
         * accountIdArgument.
         */
        public val secondIdArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "id",
            ).build()
        public val secondAccountNumberArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "accountNumber",
            ).build()
        public val type: ObjectType = ObjectType.Builder("Query").build()
    }
}

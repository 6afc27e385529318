/*
 * Holds the Query object type and four argument definitions, each named id, reached through four
 * descriptively named getters.
 */
package app.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QueryType {
    companion object {
        /**
         * Custom getters hold no backing field and read their target on each access, so they see
         * it set even though it is declared below; a plain initializer here would run first and
         * capture null.
         */
        val propertyIdArgument: CompiledArgumentDefinition get() = idSelectionFirst
        val agreementIdArgument: CompiledArgumentDefinition get() = idSelectionSecond
        val electricitySupplyPointMeterIdArgument: CompiledArgumentDefinition get() = idSelectionThird
        val gasSupplyPointMeterIdArgument: CompiledArgumentDefinition get() = idSelectionFourth
        val queryType: ObjectType =
            ObjectType.Builder("Query")
                .build()
        /**
         * Four separate instances are built with the same name id, so each alias returns its own
         * object; all four are equal in name only.
         */
        val idSelectionFirst: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id")
                .build()
        val idSelectionSecond: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id")
                .build()
        val idSelectionThird: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id")
                .build()
        val idSelectionFourth: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id")
                .build()
    }
}

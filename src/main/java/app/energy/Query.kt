/*
 * Collects the argument definitions used against the root Query type, plus the Query object
 * description itself. Several entries share one argument name: language is built twice and
 * accountNumber three times, each as its own instance. propertyIdField is a getter over idField,
 * so both hand back the same instance.
 */
package app.energy

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class Query {
    public companion object {
        /**
         * A getter, so idField is read only on access; a stored initializer here would run before
         * idField, declared further down, and would hold null.
         */
        internal val propertyIdField: CompiledArgumentDefinition get() = idField
        internal val settlementPointField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("settlementPoint")
            .build()

        internal val languageField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("language")
            .build()

        internal val productIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("productId")
            .build()

        internal val serviceProviderField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("serviceProvider")
            .build()

        /**
         * Same argument name as languageField but a separately built instance.
         */
        internal val languageAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("language")
            .build()

        internal val idField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id")
            .build()

        internal val accountNumberField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber")
            .build()

        /**
         * Separate instance from accountNumberField and accountNumberSecond, all three named
         * accountNumber.
         */
        internal val accountNumberAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber")
            .build()

        internal val deviceIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("deviceId")
            .build()

        internal val accountNumberSecond: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber")
            .build()

        /**
         * Declares no key fields and no interfaces.
         */
        public val query: ObjectType = ObjectType.Builder("Query")
            .build()
    }
}

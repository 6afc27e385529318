/*
 * Builds the root Query object type and a set of argument definitions, each once when the
 * companion is first initialized. Several getters and functions below only return those same
 * instances under other names.
 */
package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QuerySchema {
    companion object {
        val accountNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        val dashboardId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("dashboardId").build()

        val ledgerNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ledgerNumber").build()

        val maxVersionSupported: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxVersionSupported").build()

        val propertyId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()

        val screenId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("screenId").build()

        val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

        /**
         * Built separately from maxVersionSupported above, so the two are different objects
         * sharing one argument name; accountNumber_alt does the same with accountNumber.
         */
        val maxVersionSupported_alt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxVersionSupported").build()

        val accountNumber_alt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        val queryType: ObjectType = ObjectType.Builder("Query").build()

        /** The companion itself, for callers that reach the definitions through it. */
        val holder: Companion get() = this

        val type: ObjectType get() = queryType

        val QUERY_TYPE: ObjectType get() = queryType

        /**
         * Without the rename, this getter and the function below would both be getQueryType() on
         * the JVM.
         */
        @get:JvmName("queryTypeUpper")
        val QueryType: ObjectType get() = queryType

        @JvmName("queryTypeOf")
        fun getQueryType(): ObjectType = queryType

        /**
         * Another name for queryType, returning the same object as type and QUERY_TYPE.
         */
        fun getRoot(): ObjectType = queryType

        val accountNumberArgument: CompiledArgumentDefinition get() = accountNumber

        /** The cyvoNex field's maxVersionSupported argument. */
        val maxSupportedVersion: CompiledArgumentDefinition get() = maxVersionSupported

        /**
         * Returns dashboardId itself, whereas maxVersionSupportedAlt returns the separately built
         * _alt instance.
         */
        val dashboardIdAlt: CompiledArgumentDefinition get() = dashboardId

        val maxVersionSupportedAlt: CompiledArgumentDefinition get() = maxVersionSupported_alt
    }
}

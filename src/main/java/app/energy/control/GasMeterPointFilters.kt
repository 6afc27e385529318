/*
 * Holds Apollo schema metadata for the GasMeterPointType GraphQL object: argument definitions
 * looked up by name, plus an ObjectType keyed on id that implements the interface from
 * MeterPointInterfaceHolder. The metersId and metersIncludeInactive getters hand back the same
 * instances as the id and includeInactive fields.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class GasMeterPointFilters {
    public companion object {
        /**
         * These are computed getters rather than stored vals, so they read the fields below when
         * called, and declaring them first causes no initialization-order problem.
         */
        val metersId: CompiledArgumentDefinition get() = id
        val metersIncludeInactive: CompiledArgumentDefinition get() = includeInactive
        val type: ObjectType get() = schema
        public val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        public val includeInactive: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeInactive").build()

        /**
         * Built with the same argument name as includeInactive but as a separate instance.
         * metersIncludeInactive returns includeInactive, not this one.
         */
        public val includeInactiveCopy: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeInactive").build()

        public val excludeFuture: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("excludeFuture").build()

        /**
         * keyFields of id lets Apollo's normalized cache identify each GasMeterPointType object by
         * its id.
         */
        public val schema: ObjectType = ObjectType.Builder("GasMeterPointType").keyFields(listOf("id")).interfaces(listOf(
                app.energy.control.MeterPointInterfaceHolder.meterPointInterface)).build()
    }
}

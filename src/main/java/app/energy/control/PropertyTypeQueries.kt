/*
 * Defines the PropertyType object, keyed on id and implementing PropertyInterface, together with
 * three argument definitions.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class PropertyTypeQueries {
    public companion object {
        val type: ObjectType get() = schema
        /**
         * These three argument definitions are private, so only members of this companion can
         * reach them. Only type and schema are public.
         */
        private val utilityFilters: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("utilityFilters").build()

        private val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

        private val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

        /**
         * Reads PropertyInterfaceSchema.schema when this companion initializes.
         */
        public val schema: ObjectType = ObjectType.Builder("PropertyType").keyFields(listOf("id")).interfaces(listOf(app.energy.control.PropertyInterfaceSchema.schema))
                .build()
    }
}

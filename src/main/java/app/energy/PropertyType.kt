/*
 * Describes the PropertyType GraphQL object, keyed by id and implementing PropertyInterface, plus
 * an argument definition named meterPointId.
 */
package app.energy

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class PropertyType {
    public companion object {
        internal val meterPointIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("meterPointId")
            .build()

        /**
         * Reading PropertyInterface.propertyInterface here initializes that companion first if
         * needed.
         */
        public val propertyType: ObjectType = ObjectType.Builder("PropertyType")
            .keyFields(listOf("id"))
            .interfaces(listOf(PropertyInterface.propertyInterface))
            .build()
    }
}

/*
 * Declares the ElectricitySupplyPoint object type and an argument definition named onlyActive. The
 * argument carries only its name.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class ElectricitySupplyPointType {
    public companion object {
        /**
         * Built once when the companion loads, then shared by every reference.
         */
        public val onlyActiveArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "onlyActive",
            ).build()
        public val type: ObjectType = ObjectType.Builder("ElectricitySupplyPoint").build()
    }
}

/*
 * Describes the GasMeterType object and the argument definitions used with it. The type implements
 * two interfaces, the meter interface and the node type, and it is keyed on id. The
 * consumption-prefixed getters return the bare-named fields at call time, so callers can use
 * either name and get the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class GasMeterTypeQueries {
    public companion object {
        /**
         * Each alias here maps one-to-one onto a field below; for example, consumptionBefore and
         * before are the same object.
         */
        val consumptionBefore: CompiledArgumentDefinition get() = before
        val consumptionGrouping: CompiledArgumentDefinition get() = grouping
        val consumptionLast: CompiledArgumentDefinition get() = last
        val consumptionStartAt: CompiledArgumentDefinition get() = startAt
        val consumptionTimezone: CompiledArgumentDefinition get() = timezone
        val type: ObjectType get() = schema
        public val startAt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("startAt").build()

        public val grouping: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("grouping").build()

        public val timezone: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("timezone").build()

        public val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

        public val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

        /**
         * first has no consumption-prefixed alias, so it is reachable only by this name.
         */
        public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        /**
         * The interface list takes the other holders' values when this companion initializes, so
         * those objects are built first.
         */
        public val schema: ObjectType = ObjectType.Builder("GasMeterType").keyFields(listOf("id")).interfaces(listOf(
                app.energy.control.MeterInterfaceHolder.meterInterface,
                app.energy.control.NodeType.type)).build()
    }
}

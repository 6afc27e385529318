/*
 * Keeps, as companion-object singletons, the argument definitions used by compiled GraphQL field
 * definitions, plus the descriptor of the root Mutation object type. Each definition is built once
 * when the companion is first loaded and carries only an argument name, so several properties
 * share one name, such as the seven built with "input". Numeric suffixes only keep Kotlin property
 * names unique; the name that reaches the schema is always the string given to the Builder. type
 * exposes mutationType through a getter rather than storing its own value.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class OperationInputs {
  public companion object {
    /**
     * Seven properties, inputVariable through inputVariable7, each build a separate instance named
     * "input"; they differ only in which Kotlin property holds them.
     */
    public val inputVariable: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    public val inputVariable2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    public val inputVariable3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    public val inputVariable4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    public val inputVariable5: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    public val inputVariable6: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    /**
     * This group and the mprn group below both use "readAt" and "serialNumber"; readAt2 and
     * serialNumber2 still build exactly those names, not suffixed ones, so the argument names
     * match across both groups.
     */
    public val mpan: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("mpan").build()
    
    public val readAt: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("readAt").build()
    
    public val readings: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("readings").build()
    
    public val serialNumber: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("serialNumber").build()
    
    public val mprn: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("mprn").build()
    
    public val readAt2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("readAt").build()
    
    public val reading: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reading").build()
    
    public val serialNumber2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("serialNumber").build()
    
    public val inputVariable7: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    
    /**
     * accountNumber is built five times and euid six times across the following groups; picking a
     * different suffixed property still yields the same argument name.
     */
    public val accountNumber: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
    
    public val propertyId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("propertyId").build()
    
    public val requestParameters: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("requestParameters").build()
    
    public val accountNumber2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
    
    public val euid: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val operationParameters: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("operationParameters").build()
    
    public val accountNumber3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
    
    public val euid2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val zoneScheduleParameters: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("zoneScheduleParameters").build()
    
    public val accountNumber4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
    
    public val euid3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val updates: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("updates").build()
    
    public val accountNumber5: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
    
    public val euid4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val operationParameters2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("operationParameters").build()
    
    public val euid5: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val belmeTiaInput: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("belmeTiaInput").build()
    
    public val euid6: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("euid").build()
    
    public val updates2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("updates").build()
    
    /**
     * Initialized once at companion load, in declaration order after all argument definitions
     * above.
     */
    public val mutationType: ObjectType = ObjectType.Builder("Mutation").build()

    /**
     * A computed getter, so each read returns the mutationType reference and adds no second stored
     * field.
     */
    public val type: ObjectType get() = mutationType
  }
}

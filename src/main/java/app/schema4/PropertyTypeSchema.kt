/*
 * Describes the "PropertyType" object type together with five argument definitions by name:
 * startAt, endAt, timezone, utilityFilters and first.
 */
package app.schema4

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class PropertyTypeSchema private constructor() {
  public companion object {
    public val startAtField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("startAt").build()

    public val endAtField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("endAt").build()

    public val timezoneField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("timezone").build()

    public val utilityFiltersField: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("utilityFilters").build()

    public val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * Builds PropertyType as an implementer of PropertyInterface by referencing
     * PropertyInterfaceType.type, so that companion is initialized first.
     */
    public val type: ObjectType = ObjectType.Builder("PropertyType")
        .interfaces(listOf(PropertyInterfaceType.type)).build()
  }
}

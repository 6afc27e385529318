/*
 * Declares the schema type named PropertyType, keyed by id and implementing the interface held in
 * PropertyInterfaceType.propertyInterfaceType, plus its first argument.
 */
package app.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class PropertyTypeSchema {
  companion object {
    val firstField = CompiledArgumentDefinition.Builder("first")
        .build()

    val definition = ObjectType.Builder("PropertyType")
        .keyFields(listOf("id"))
        .interfaces(listOf(PropertyInterfaceType.propertyInterfaceType))
        .build()
  }
}

/*
 * Holds the QuabeNoDiscount Apollo object type together with an argument definition named "first".
 * That argument is exposed as applicationsArgument.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QuabeNoDiscountDefinition {
  companion object {
    val applicationsArgument: CompiledArgumentDefinition get() = firstField
      val type: ObjectType get() = definition
    val firstField = CompiledArgumentDefinition.Builder("first").build()

    val definition = ObjectType.Builder("QuabeNoDiscount").build()
  }
}

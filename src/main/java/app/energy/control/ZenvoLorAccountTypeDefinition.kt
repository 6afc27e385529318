/*
 * Holds the ZenvoLorAccountType Apollo object type, exposed through both type and definition.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ZenvoLorAccountTypeDefinition {
  companion object {
      val type: ObjectType get() = definition
    val definition = ObjectType.Builder("ZenvoLorAccountType").build()
  }
}

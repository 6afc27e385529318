package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Collected constants for ZenvoLorType
 */
class ZenvoLorConstants {
  /**
   * Both names are plain strings, so each must match the schema spelling exactly, including case.
   */
  companion object {
      val accountAccountNumber: CompiledArgumentDefinition get() = accountNumberField
      val type: ObjectType get() = zenvoLorType
    /**
     * Object type for "ZenvoLorType"
     */
    val zenvoLorType: ObjectType = ObjectType.Builder("ZenvoLorType").build()

    /**
     * Argument definition for argument "accountNumber"
     */
    val accountNumberField: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accountNumber").build()
  }
}

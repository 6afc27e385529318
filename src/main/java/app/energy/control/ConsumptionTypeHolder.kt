/*
 * Builds one Apollo schema object type named "ConsumptionType" once; both type and consumptionType
 * return that same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ConsumptionTypeHolder {
  companion object {
      val type: ObjectType get() = consumptionType
    val consumptionType: ObjectType = ObjectType.Builder("ConsumptionType").build()
  }
}

package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ConsumptionTypeHolder {
  companion object {
    /**
     * The type name must match the schema type name exactly, including case.
     */
    val consumptionType: ObjectType = ObjectType.Builder("ConsumptionType").build()
  }
}

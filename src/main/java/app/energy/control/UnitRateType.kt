package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UnitRateType {
  companion object {
    /**
     * Built from the name alone, with nothing passed between a_2 and a().
     */
    val unitRate = ObjectType.Builder("UnitRate").build()
  }
}

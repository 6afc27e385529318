package app.energy.control

import com.apollographql.apollo.api.InterfaceType

/**
 * The Node interface that ElectricityMeterType implements beside its meter interface.
 */
class Transaction {
  companion object {
    val transaction: InterfaceType = InterfaceType.Builder("Node").build()
  }
}

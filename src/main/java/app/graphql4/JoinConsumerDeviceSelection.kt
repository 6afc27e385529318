package app.graphql4

import app.energy.control.JoinConsumerDeviceDefinition
import app.energy.control.OperationInputs
import app.energy.control.StringType

object JoinConsumerDeviceSelection {
  public val selections: List<M4.z_2>

  init {
    // Runs the mutation with the single "input" variable and reads back only the request
    // reference.
    selections = listOf(M4.t.a_2("joinConsumerDevice",
        JoinConsumerDeviceDefinition.schema).b(listOf(M4.p_2.a_2(OperationInputs.inputVariable2).b(M4.B_2("input")).a())).e(listOf(M4.t.a_2("requestReference",
        StringType.type).c())).c())
  }
}

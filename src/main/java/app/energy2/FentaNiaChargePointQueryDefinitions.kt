package app.energy2

class FentaNiaChargePointQueryDefinitions {
  companion object {
    val before: M4.q_2 = M4.q_2.a_2("before").a()
    
    val after: M4.q_2 = M4.q_2.a_2("after").a()
    
    val sessionTypes: M4.q_2 = M4.q_2.a_2("sessionTypes").a()
    
    val last: M4.q_2 = M4.q_2.a_2("last").a()
    
    /**
     * Unlike the other operations, this one is built with DeviceIdentifier.type and
     * SetupState.schema passed in.
     */
    val fentaNiaChargePointOperation: M4.U_2 =
            M4.U_2.a_2("FentaNiaChargePoint").b(listOf(
            DeviceIdentifier.type,
            SetupState.schema
        )
    ).a()
  }
}

package app.graphql4

import app.energy.control.JoinZenvoLorEventTypeHolder
import app.energy.control.OperationInputs
import app.energy.control.StringType

object JoinZenvoLorEventSelection {
  public val selections: List<M4.z_2>

  init {
    // Takes one "input" variable. The only field read back is joinedEventCodes, a list of strings.
    selections = listOf(M4.t.a_2("joinZenvoLorEvent",
        JoinZenvoLorEventTypeHolder.joinZenvoLorEventType).b(listOf(M4.p_2.a_2(OperationInputs.inputVariable7).b(M4.B_2("input")).a())).e(listOf(M4.t.a_2("joinedEventCodes",
        M4.v_2.a(StringType.type)).c())).c())
  }
}

package schema.types

import M4.U_2
import M4.q_2

class QueryTypeSchema {
  companion object {
    val type: U_2 = U_2.a_2("QueryType").a()

    /**
     * All five fields below use the name "id", and each one comes from its own a_2 call.
     */
    val firstIdField: q_2 = q_2.a_2("id").a()

    val secondIdField: q_2 = q_2.a_2("id").a()

    private val thirdIdField: q_2 = q_2.a_2(
        "id").a()

    val fourthIdField: q_2 = q_2.a_2("id").a()

    val fifthIdField: q_2 = q_2.a_2("id").a()
  }
}

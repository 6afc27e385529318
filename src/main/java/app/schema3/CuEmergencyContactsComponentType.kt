package app.schema3

import M4.U_2

class CuEmergencyContactsComponentType {

  companion object {
    /**
     * Passes "CuemergencycontactsComponent"; only the first letter is uppercase, unlike the class.
     */
    val type = U_2.a_2("CuemergencycontactsComponent").a()
  }
}

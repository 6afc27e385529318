package app.schema3

import M4.U_2

class CuEmergencyContactsItemType {

  companion object {
    /**
     * Passes "CuemergencycontactsItem" with this exact casing, not the class name.
     */
    val type = U_2.a_2("CuemergencycontactsItem").a()
  }
}

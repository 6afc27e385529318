package app.schema3

import M4.U_2

class CuEmergencyContactsItemsType {

  companion object {
    /**
     * Passes "CuemergencycontactsItems"; keep the lowercase inner words as written.
     */
    val type = U_2.a_2("CuemergencycontactsItems").a()
  }
}

package app.schema3

import M4.U_2

class CuEmailContactsComponentType {

  companion object {
    /**
     * Passes "CuemailcontactsComponent"; casing differs from the class name and is kept.
     */
    val type = U_2.a_2("CuemailcontactsComponent").a()
  }
}

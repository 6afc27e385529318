package app.schema3

import M4.U_2

class CuWebContactComponentType {

  companion object {
    /**
     * Passes "CuwebcontactComponent", singular "contact" as in the class name.
     */
    val type = U_2.a_2("CuwebcontactComponent").a()
  }
}

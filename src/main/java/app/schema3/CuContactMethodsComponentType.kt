package app.schema3

import M4.U_2

class CuContactMethodsComponentType {

  companion object {
    /**
     * Passes "CucontactmethodsComponent"; only the first letter is uppercase, unlike the class.
     */
    val type = U_2.a_2("CucontactmethodsComponent").a()
  }
}

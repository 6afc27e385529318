package app.schema3

import M4.U_2

class CuContactMethodsItemType {

  companion object {
    /**
     * Passes "CucontactmethodsItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("CucontactmethodsItem").a()
  }
}

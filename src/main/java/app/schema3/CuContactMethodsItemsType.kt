package app.schema3

import M4.U_2

class CuContactMethodsItemsType {

  companion object {
    /**
     * Passes "CucontactmethodsItems"; keep this casing when renaming the class.
     */
    val type = U_2.a_2("CucontactmethodsItems").a()
  }
}

package app.schema3

import M4.U_2

class CuEmailContactsItemsType {

  companion object {
    /**
     * Passes "CuemailcontactsItems"; the plural is a separate name from the Item one.
     */
    val type = U_2.a_2("CuemailcontactsItems").a()
  }
}

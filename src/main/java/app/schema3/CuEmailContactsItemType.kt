package app.schema3

import M4.U_2

class CuEmailContactsItemType {

  companion object {
    /**
     * Passes "CuemailcontactsItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("CuemailcontactsItem").a()
  }
}

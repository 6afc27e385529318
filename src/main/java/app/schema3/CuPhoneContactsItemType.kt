package app.schema3

import M4.U_2

class CuPhoneContactsItemType {

  companion object {
    /**
     * Passes "CuphonecontactsItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("CuphonecontactsItem").a()
  }
}

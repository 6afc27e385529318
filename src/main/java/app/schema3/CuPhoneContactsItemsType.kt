package app.schema3

import M4.U_2

class CuPhoneContactsItemsType {

  companion object {
    /**
     * Passes "CuphonecontactsItems"; the plural is distinct from the Item name.
     */
    val type = U_2.a_2("CuphonecontactsItems").a()
  }
}

package app.schema3

import M4.U_2

class CuWebContactItemType {

  companion object {
    /**
     * Passes "CuwebcontactItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("CuwebcontactItem").a()
  }
}

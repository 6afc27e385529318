package app.schema3

import M4.U_2

class LatestNewsPostItemType {

  companion object {
    /**
     * Passes "LatestnewspostItem" with this casing, not the class name's.
     */
    val type = U_2.a_2("LatestnewspostItem").a()
  }
}

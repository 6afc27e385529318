package app.schema3

import M4.U_2

class LatestNewsTitleItemType {

  companion object {
    /**
     * Passes "LatestnewstitleItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("LatestnewstitleItem").a()
  }
}

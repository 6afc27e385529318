package app.schema3

import M4.U_2

class LatestNewsTitleItemsType {

  companion object {
    /**
     * Passes "LatestnewstitleItems"; keep this exact casing when renaming the class.
     */
    val type = U_2.a_2("LatestnewstitleItems").a()
  }
}

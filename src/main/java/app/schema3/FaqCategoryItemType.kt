package app.schema3

import M4.U_2

class FaqCategoryItemType {

  companion object {
    /**
     * Passes "FaqcategoryItem" with this casing, not the class name's.
     */
    val type = U_2.a_2("FaqcategoryItem").a()
  }
}

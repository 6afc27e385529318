package app.schema3

import M4.U_2

class FaqCategoryItemsType {

  companion object {
    /**
     * Passes "FaqcategoryItems"; the plural is distinct from the Item name.
     */
    val type = U_2.a_2("FaqcategoryItems").a()
  }
}

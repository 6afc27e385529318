package app.schema3

import M4.U_2

class FaqCategoryComponentType {

  companion object {
    /**
     * Passes "FaqcategoryComponent"; only the first letter is uppercase, unlike the class.
     */
    val type = U_2.a_2("FaqcategoryComponent").a()
  }
}

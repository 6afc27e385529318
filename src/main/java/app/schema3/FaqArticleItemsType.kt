package app.schema3

import M4.U_2

class FaqArticleItemsType {

  companion object {
    /**
     * Passes "FaqarticleItems"; keep this exact casing when renaming the class.
     */
    val type = U_2.a_2("FaqarticleItems").a()
  }
}

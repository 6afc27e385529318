package app.schema3

import M4.U_2

class FaqArticleItemType {

  companion object {
    /**
     * Passes "FaqarticleItem" with lowercase inner words, not the class name.
     */
    val type = U_2.a_2("FaqarticleItem").a()
  }
}

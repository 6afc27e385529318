package app.schema3

import M4.U_2

class ExplainerCarouselItemsType {

  companion object {
    /**
     * Passes "ExplainercarouselItems"; the plural is a separate name from the Item one.
     */
    val type = U_2.a_2("ExplainercarouselItems").a()
  }
}

package app.schema3

import M4.U_2

class ExplainerCarouselComponentType {

  companion object {
    /**
     * Passes "ExplainercarouselComponent"; only the first letter is uppercase, unlike the class.
     */
    val type = U_2.a_2("ExplainercarouselComponent").a()
  }
}

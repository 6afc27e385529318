package app.schema3

import M4.U_2

class LatestNewsPostComponentType {

  companion object {
    /**
     * Passes "LatestnewspostComponent"; only the first letter is uppercase, unlike the class name.
     */
    val type = U_2.a_2("LatestnewspostComponent").a()
  }
}

package app.schema3

import M4.U_2

class LatestNewsPostItemsType {

  companion object {
    /**
     * Passes "LatestnewspostItems"; keep the lowercase inner words as written.
     */
    val type = U_2.a_2("LatestnewspostItems").a()
  }
}

package app.schema3

import M4.U_2

class LinkType {

  companion object {
    /**
     * Passes "Link"; here the string and the class name's stem match.
     */
    val type = U_2.a_2("Link").a()
  }
}

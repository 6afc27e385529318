package app.energy.control

import M4.U_2

class PageInfoType {

  companion object {
    /**
     * Named "PageInfo", without the class's "Type" suffix, and with no key list.
     */
    val pageInfoType: U_2 = U_2.a_2("PageInfo")
      .a()

  }
}

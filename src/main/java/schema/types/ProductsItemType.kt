package schema.types

import M4.U_2

class ProductsItemType {
  companion object {
    /**
     * Created once per process, when the companion object is first used.
     */
    val type: U_2 = U_2.a_2("ProductsItem").a()
  }
}

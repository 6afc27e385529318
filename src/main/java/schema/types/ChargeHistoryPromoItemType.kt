package schema.types

import M4.U_2

class ChargeHistoryPromoItemType {
  companion object {
    /**
     * The name string differs in casing from the class name and is passed to U_2.a_2 exactly as
     * written.
     */
    val type: U_2 = U_2.a_2("ChargehistorypromoItem").a()
  }
}

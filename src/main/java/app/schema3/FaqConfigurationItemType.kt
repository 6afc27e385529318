package app.schema3

import M4.U_2

class FaqConfigurationItemType {

  /**
   * Held in a companion so type needs no instance; built once on first access.
   */
  companion object {
    /**
     * Passes "FaqconfigurationItem", lowercase after Faq, not the class name's casing.
     */
    val type = U_2.a_2("FaqconfigurationItem").a()
  }
}

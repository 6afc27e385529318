package app.schema3

import M4.U_2

class FaqConfigurationItemsType {

  companion object {
    /**
     * Passes "FaqconfigurationItems"; keep this exact casing, which differs from the class name.
     */
    val type = U_2.a_2("FaqconfigurationItems").a()
  }
}

package app.schema2

import M4.U_2

class FraTermsAndConditionsType {
  companion object {
    /**
     * The string equals the class name; renaming the class leaves it unchanged.
     */
    val definition = U_2.a_2("FraTermsAndConditionsType").a()
  }
}

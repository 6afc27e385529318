package app.schema2

import M4.U_2

class UpdateIndustryConsentData {
  companion object {
    /**
     * This name differs from IndustryConsentData's only by the "Update" prefix.
     */
    val definition = U_2.a_2("UpdateIndustryConsentData")
        .a()
  }
}

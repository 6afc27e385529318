package schema

import M4.U_2

internal class GetMandatePdfLinkSchema {
    companion object {
        /**
         * Declared by name only with no string list, like ValidateBankDetailsSchema.
         */
        val getMandatePdfLinkType = U_2.a_2(
            "GetMandatePdfLink",
        ).a()
    }
}

package schema

import M4.U_2

internal class AccountUserTypeSchema {
    companion object {
        /**
         * Built the same way as AccountUrlTypeSchema; only the type name string differs.
         */
        val accountUserType = U_2.a_2(
            "AccountUserType",
        ).a()
    }
}

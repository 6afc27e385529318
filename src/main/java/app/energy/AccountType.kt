package app.energy

import M4.U_2
import M4.q_2

public class AccountType {
    public companion object {
        internal val idField: q_2 = q_2.a_2("id")
            .a()

        /**
         * Reading AccountInterface.accountInterface loads that companion before this one finishes.
         */
        public val accountType: U_2 = U_2.a_2("AccountType")
            .c(listOf("number"))
            .b(listOf(AccountInterface.accountInterface))
            .a()
    }
}

package graphql.types

import M4.U_2

class AccountType {
    companion object {
        /**
         * Reading AccountInterface.accountInterface here initialises that companion first if it
         * has not run yet.
         */
        val accountType = U_2.a_2("AccountType").b(listOf(AccountInterface.accountInterface)).a()
    }
}

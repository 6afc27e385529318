package graphql.types

import Yj.v_2
import M4.U_2

class AccountType {
    companion object {
        /**
         * Reading AccountInterface.accountInterface here initialises that companion first if it
         * has not run yet.
         */
        val accountType = U_2.a_2("AccountType").b(v_2.e(AccountInterface.accountInterface)).a()
    }
}

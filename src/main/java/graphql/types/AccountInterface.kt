package graphql.types

import M4.N_2

class AccountInterface {
    companion object {
        /**
         * AccountType reads this value; the string is the name other types refer to.
         */
        val accountInterface = N_2.a_2("AccountInterface").a()
    }
}

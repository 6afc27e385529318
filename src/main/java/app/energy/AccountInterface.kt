package app.energy

import M4.N_2

public class AccountInterface {
    public companion object {
        /**
         * The list holds only "number", which AccountType repeats alongside this interface.
         */
        public val accountInterface: N_2 = N_2.a_2("AccountInterface")
            .b(listOf("number"))
            .a()
    }
}

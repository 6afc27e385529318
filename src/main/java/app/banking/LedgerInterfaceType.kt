package app.banking

class LedgerInterfaceType {
    companion object {
        /**
         * "number" goes to b here, whereas AccountFields.accountType passes it to c.
         */
        val type: M4.N_2 = M4.N_2.a_2("LedgerInterface").b(listOf("number")).a()
    }
}

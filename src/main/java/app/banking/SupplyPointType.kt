package app.banking

class SupplyPointType {
    companion object {
        /**
         * Reads CommonSupplyPointInterface.type, so that companion initialises before this one.
         */
        val type: M4.U_2 = M4.U_2.a_2("SupplyPointType")
            .b(listOf(CommonSupplyPointInterface.type))
            .a()
    }
}

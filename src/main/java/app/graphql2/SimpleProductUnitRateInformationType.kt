package app.graphql2

class SimpleProductUnitRateInformation {
    companion object {
        /**
         * The type name string omits the Type suffix from the file name.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("SimpleProductUnitRateInformation")
                .a()
    }
}

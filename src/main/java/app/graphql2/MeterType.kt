package app.graphql2

class Meter {
    companion object {
        /**
         * Built once, on first access to the companion object.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("Meter")
                .a()
    }
}

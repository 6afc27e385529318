package app.graphql2

class RegisterReadingConnectionTypeConnection {
    companion object {
        /**
         * Holds the name of the paged result of register readings.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("RegisterReadingConnectionTypeConnection")
                .a()
    }
}

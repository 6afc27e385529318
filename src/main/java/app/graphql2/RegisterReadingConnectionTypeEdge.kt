package app.graphql2

class RegisterReadingConnectionTypeEdge {
    companion object {
        /**
         * Holds the name of each entry within the register reading connection.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("RegisterReadingConnectionTypeEdge")
                .a()
    }
}

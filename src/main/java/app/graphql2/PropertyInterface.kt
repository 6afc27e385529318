package app.graphql2

class PropertyInterface {
    companion object {
        /**
         * Built with N_2 rather than U_2, and PropertyType refers to it.
         */
        val type: M4.N_2 =
            M4.N_2.a_2("PropertyInterface")
                .b(listOf("id"))
                .a()
    }
}

package app.graphql2

class PropertyType {
    companion object {
        /**
         * Reading PropertyInterface.type here initializes that companion first.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("PropertyType")
                .c(listOf("id"))
                .b(listOf(PropertyInterface.type))
                .a()
    }
}

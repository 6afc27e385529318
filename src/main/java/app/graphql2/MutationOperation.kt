package app.graphql2

class Mutation {
    companion object {
        /**
         * These four values share the name "input" but are separate instances.
         */
        val firstInput: M4.q_2 = M4.q_2.a_2("input").a()
        val secondInput: M4.q_2 = M4.q_2.a_2("input").a()
        val thirdInput: M4.q_2 = M4.q_2.a_2("input").a()
        val fourthInput: M4.q_2 = M4.q_2.a_2("input").a()

        val type: M4.U_2 =
            M4.U_2.a_2("Mutation").a()
    }
}

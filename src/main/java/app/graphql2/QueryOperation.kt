package app.graphql2

class Query {
    companion object {
        /**
         * Argument names repeat across separately numbered values; accountNumber appears six
         * times, and meterId, after, first and id appear more than once. Each copy is an
         * independent value, so changing one leaves the others untouched.
         */
        val idArg: M4.q_2 =
            M4.q_2.a_2("id")
                .a()

        val accountNumberArg1: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        val meterIdArg1: M4.q_2 =
            M4.q_2.a_2("meterId").a()

        val afterArg: M4.q_2 =
            M4.q_2.a_2("after").a()

        val firstArg: M4.q_2 =
            M4.q_2.a_2("first").a()

        val accountNumberArg2: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        val meterIdArg2: M4.q_2 =
            M4.q_2.a_2("meterId").a()

        val afterArg2: M4.q_2 =
            M4.q_2.a_2("after").a()

        val firstArg2: M4.q_2 =
            M4.q_2.a_2("first").a()

        val accountNumberArg3: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        val meterIdArg3: M4.q_2 =
            M4.q_2.a_2("meterId").a()

        val accountNumberArg4: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        val meterIdArg4: M4.q_2 =
            M4.q_2.a_2("meterId").a()

        val accountNumberArg5: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        /**
         * supplyType is declared only once, unlike most arguments here.
         */
        val supplyTypeArg: M4.q_2 =
            M4.q_2.a_2("supplyType").a()

        val accountNumberArg6: M4.q_2 =
            M4.q_2.a_2("accountNumber").a()

        val idArg2: M4.q_2 =
            M4.q_2.a_2("id").a()

        val type: M4.U_2 =
            M4.U_2.a_2("Query")
                .a()
    }
}

package app.graphql.types

import M4.U_2

public class SubmitGasSelfReadingMutationSchema {
    public companion object {

        /**
         * GraphQL type names are case-sensitive, so this string must match exactly.
         */
        public val submitGasSelfReadingSchema: U_2 =
            U_2.a_2("SubmitGasSelfReading").a()
    }
}

package app.graphql.types

import M4.U_2
import M4.q_2

public class QueryFields {
    public companion object {

        public val accountNumberField: q_2 = q_2.a_2("accountNumber").a()

        public val pdrField: q_2 = q_2.a_2("pdr").a()

        public val firstField: q_2 = q_2.a_2("first").a()

        public val idField: q_2 = q_2.a_2("id").a()

        /**
         * idField, idAlternateField and idOtherField all use the name "id". The two pdr fields
         * also share one name.
         */
        public val idAlternateField: q_2 = q_2.a_2("id").a()

        public val pdrAlternateField: q_2 = q_2.a_2("pdr").a()

        public val idOtherField: q_2 = q_2.a_2("id").a()

        public val querySchema: U_2 = U_2.a_2("Query").a()
    }
}

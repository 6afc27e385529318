package app.energy

import M4.U_2
import M4.q_2

public class Query {
    public companion object {
        internal val settlementPointField: q_2 = q_2.a_2("settlementPoint")
            .a()

        internal val languageField: q_2 = q_2.a_2("language")
            .a()

        internal val productIdField: q_2 = q_2.a_2("productId")
            .a()

        internal val serviceProviderField: q_2 = q_2.a_2("serviceProvider")
            .a()

        /**
         * Same name string as languageField, but this is a separate val.
         */
        internal val languageAlt: q_2 = q_2.a_2("language")
            .a()

        internal val idField: q_2 = q_2.a_2("id")
            .a()

        internal val accountNumberField: q_2 = q_2.a_2("accountNumber")
            .a()

        /**
         * accountNumberField, accountNumberAlt and accountNumberSecond all carry "accountNumber"
         * as distinct vals.
         */
        internal val accountNumberAlt: q_2 = q_2.a_2("accountNumber")
            .a()

        internal val deviceIdField: q_2 = q_2.a_2("deviceId")
            .a()

        internal val accountNumberSecond: q_2 = q_2.a_2("accountNumber")
            .a()

        /**
         * Built from its name alone; none of the fields above are passed in.
         */
        public val query: U_2 = U_2.a_2("Query")
            .a()
    }
}

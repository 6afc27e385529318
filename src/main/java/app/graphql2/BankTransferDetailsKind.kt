/*
 * Gives the BankTransferDetailsType object descriptor plus two argument definitions, accountNumber
 * and ledgerNumber, each created once in the companion.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class BankTransferDetailsKind {
    public companion object {
        /**
         * Each argument definition is built from its name alone, with no default value set here.
         */
        public val accountNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
        public val ledgerNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ledgerNumber").build()
        public val type: ObjectType = ObjectType.Builder("BankTransferDetailsType").build()
    }
}

/*
 * Holds, in one companion object, the schema argument definitions and the AccountType object type
 * that Apollo operations refer to when describing account fields. Each argument definition is
 * built from a name alone, so several entries share a name, such as first, after and ledgerNumber,
 * while being separate instances. The getters at the end add further names that hand back one of
 * these already-built values instead of building new ones. All of them are created once, when the
 * companion is first touched.
 */
package app.banking

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AccountFields {
    companion object {
        /**
         * Only the argument name is set here; no default value or other option is given, and the
         * same holds for every argument definition in this companion.
         */
        val activeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("active").build()
        val includeDormantArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeDormant").build()
        val ledgerNumberArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ledgerNumber").build()
        val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        /**
         * A separate instance from ledgerNumberArgument although it carries the same name;
         * ledgerNumberPaymentSchedulesArgument returns this one, not that one.
         */
        val ledgerNumberFilter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ledgerNumber").build()
        val statusArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("status").build()
        val firstPageArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        val firstBillsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        val afterBillsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        val firstStatementsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        val includeBillsWithoutPdfArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeBillsWithoutPDF").build()
        val afterDocumentsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        val firstDocumentsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        val idArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()
        val billTypeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("billType").build()
        val statusesArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("statuses").build()
        val firstRecordsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        /**
         * The key field number is what Apollo's normalized cache uses to identify an account
         * object, and listing the account interface makes this type a possible concrete type for
         * fields of that interface.
         */
        val accountType: ObjectType = ObjectType.Builder("AccountType")
            .keyFields(listOf("number"))
            .interfaces(listOf(AccountInterfaceType.accountInterfaceType))
            .build()

        // Names the operations here use for the definitions above.
        val activePaymentSchedulesArgument get() = activeArgument
        /**
         * Each alias is a getter that returns an existing definition every time it is read;
         * firstPaymentSchedulesArgument, firstPaymentsArgument and firstTransactionsArgument all
         * return firstStatementsArgument.
         */
        val afterTransactionsArgument get() = afterDocumentsArgument
        val firstPaymentSchedulesArgument get() = firstStatementsArgument
        val firstPaymentsArgument get() = firstStatementsArgument
        val firstTransactionsArgument get() = firstStatementsArgument
        val includeDormantPaymentSchedulesArgument get() = includeDormantArgument
        val ledgerNumberPaymentSchedulesArgument get() = ledgerNumberFilter
        val statusPaymentsArgument get() = statusArgument
        val referralCursorArgument get() = afterArgument
        val referralLimitArgument get() = firstArgument
        val type get() = accountType
    }
}

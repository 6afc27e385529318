package app.banking

/**
 * The names "first" and "after" each recur across separate vals, so renaming one leaves the rest
 * unchanged.
 */
class AccountFields {
    companion object {
        val activeArgument: M4.q_2 = M4.q_2.a_2("active").a()
        val includeDormantArgument: M4.q_2 = M4.q_2.a_2("includeDormant").a()
        val ledgerNumberArgument: M4.q_2 = M4.q_2.a_2("ledgerNumber").a()
        val firstArgument: M4.q_2 = M4.q_2.a_2("first").a()
        /**
         * Built from the same "ledgerNumber" string as ledgerNumberArgument.
         */
        val ledgerNumberFilter: M4.q_2 = M4.q_2.a_2("ledgerNumber").a()
        val statusArgument: M4.q_2 = M4.q_2.a_2("status").a()
        val firstPageArgument: M4.q_2 = M4.q_2.a_2("first").a()
        val afterArgument: M4.q_2 = M4.q_2.a_2("after").a()
        val firstBillsArgument: M4.q_2 = M4.q_2.a_2("first").a()
        val afterBillsArgument: M4.q_2 = M4.q_2.a_2("after").a()
        val firstStatementsArgument: M4.q_2 = M4.q_2.a_2("first").a()
        val includeBillsWithoutPdfArgument: M4.q_2 = M4.q_2.a_2("includeBillsWithoutPDF").a()
        val afterDocumentsArgument: M4.q_2 = M4.q_2.a_2("after").a()
        val firstDocumentsArgument: M4.q_2 = M4.q_2.a_2("first").a()
        val idArgument: M4.q_2 = M4.q_2.a_2("id").a()
        val billTypeArgument: M4.q_2 = M4.q_2.a_2("billType").a()
        val statusesArgument: M4.q_2 = M4.q_2.a_2("statuses").a()
        val firstRecordsArgument: M4.q_2 = M4.q_2.a_2("first").a()
        /**
         * Reads AccountInterfaceType.accountInterfaceType, so that companion initialises first.
         */
        val accountType: M4.U_2 = M4.U_2.a_2("AccountType")
            .c(listOf("number"))
            .b(listOf(AccountInterfaceType.accountInterfaceType))
            .a()
    }
}

package app.banking

class StatementBillingDocumentType {
    companion object {
        /**
         * The name string keeps the "Type" suffix, unlike
         * StatementBillingDocumentConnectionConnection's string.
         */
        val type: M4.U_2 = M4.U_2.a_2("StatementBillingDocumentType").a()
    }
}

package app.banking

class StatementBillingDocumentConnectionEdge {
    companion object {
        /**
         * The name string ends in "TypeEdge", which differs from this class's name.
         */
        val type: M4.U_2 = M4.U_2.a_2("StatementBillingDocumentConnectionTypeEdge").a()
    }
}

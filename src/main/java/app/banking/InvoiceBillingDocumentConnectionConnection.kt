package app.banking

class InvoiceBillingDocumentConnectionConnection {
    companion object {
        /**
         * The name string ends in "TypeConnection", which differs from this class's name.
         */
        val type: M4.U_2 = M4.U_2.a_2("InvoiceBillingDocumentConnectionTypeConnection").a()
    }
}

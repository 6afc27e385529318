package app.banking

class InvoiceBillingDocumentType {
    companion object {
        /**
         * The name string keeps the "Type" suffix, matching the class name.
         */
        val type: M4.U_2 = M4.U_2.a_2("InvoiceBillingDocumentType").a()
    }
}

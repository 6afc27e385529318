/*
 * Declares the schema object named InvoiceBillingDocumentConnectionTypeEdge, differing from this
 * class name.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class InvoiceBillingDocumentConnectionEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("InvoiceBillingDocumentConnectionTypeEdge").build()
    }
}

/*
 * Declares the StatementBillingDocumentType schema object, built from its name alone.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class StatementBillingDocumentType {
    companion object {
        val type: ObjectType = ObjectType.Builder("StatementBillingDocumentType").build()
    }
}

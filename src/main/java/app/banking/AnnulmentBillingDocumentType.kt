/*
 * Declares the AnnulmentBillingDocumentType schema object, built from its name alone.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class AnnulmentBillingDocumentType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AnnulmentBillingDocumentType").build()
    }
}

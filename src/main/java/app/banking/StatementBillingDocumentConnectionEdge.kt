/*
 * Declares the schema object named StatementBillingDocumentConnectionTypeEdge, differing from this
 * class name.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class StatementBillingDocumentConnectionEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("StatementBillingDocumentConnectionTypeEdge").build()
    }
}

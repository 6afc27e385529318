/*
 * Declares the schema object named StatementBillingDocumentConnectionTypeConnection, a name that
 * differs from this class.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class StatementBillingDocumentConnectionConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("StatementBillingDocumentConnectionTypeConnection").build()
    }
}

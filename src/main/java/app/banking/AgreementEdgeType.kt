/*
 * Declares the AgreementEdge schema object type, built from its name alone.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class AgreementEdgeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AgreementEdge").build()
    }
}

/*
 * Names the LegalDocumentsOutput GraphQL object, with neither key fields nor interfaces declared.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class LegalDocumentsOutput {
    public companion object {
        public val legalDocumentsOutput: ObjectType = ObjectType.Builder("LegalDocumentsOutput")
            .build()
    }
}

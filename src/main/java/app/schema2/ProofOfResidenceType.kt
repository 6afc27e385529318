/*
 * Exposes a single schema descriptor for the GraphQL object type ProofOfResidence, built once.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class ProofOfResidenceType {
    companion object {
        val proofOfResidenceType = ObjectType.Builder("ProofOfResidence").build()
    }
}

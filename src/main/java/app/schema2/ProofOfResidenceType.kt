package app.schema2

import M4.ObjectType

class ProofOfResidenceType {
    companion object {
        /**
         * Created once in the companion and reused for every ProofOfResidence reference.
         */
        val proofOfResidenceType = ObjectType.Builder("ProofOfResidence").a()
    }
}

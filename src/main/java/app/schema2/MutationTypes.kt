package app.schema2

import M4.ObjectType
import M4.q_2

/**
 * Holds the shared input argument and the root Mutation type, each built once.
 */
class MutationTypes {
    companion object {
        val inputType = q_2.a_2("input").a()
        val mutationType: ObjectType = ObjectType.Builder("Mutation").a()
    }
}

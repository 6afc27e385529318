package app.graphql.types

import M4.U_2
import M4.q_2

/**
 * Silences the undocumented-public-class check, because the class has no KDoc.
 */
@Suppress("UndocumentedPublicClass")
public class MutationSchema {
    public companion object {

        public val inputField: q_2 = q_2.a_2("input").a()

        public val mutationSchema: U_2 = U_2.a_2("Mutation").a()
    }
}

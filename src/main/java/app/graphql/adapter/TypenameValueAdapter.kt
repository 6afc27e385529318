package app.graphql.adapter

import app.account.models.CyvoNexEventMutation
import app.action.model.ActionAdapter

object TypenameValueAdapter : M4.a_2<CyvoNexEventMutation.Action> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): CyvoNexEventMutation.Action {
        var typename: String? = null
        // The loop ends on the first result other than 0, which leaves the rest of the object to
        // ActionAdapter.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            typename = M4.b_2.a.b(reader, customScalarAdapters)
        }
        // Rewinds to read the fragment fields from the same object.
        reader.L()
        val action = ActionAdapter.b(reader, customScalarAdapters)
        // This check runs only after ActionAdapter has read the object, so a missing __typename is
        // reported after that read.
        if (typename == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "__typename")
        }
        return CyvoNexEventMutation.Action(typename = typename, action = action)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: CyvoNexEventMutation.Action
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)

        ActionAdapter.a(writer, customScalarAdapters, value.action)
    }
}

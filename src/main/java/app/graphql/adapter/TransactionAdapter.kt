package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery.Node
import app.account.models.GetTransactionHistoryQuery.OnCharge
import app.action.model.TransactionTypeAmountAdapter

/**
 * Reads a transaction history node, including its Charge fragment and the transaction type amount.
 * Both of these are parsed from the same object as the base fields.
 */
object TransactionAdapter : M4.a_2<Node> {
    /**
     * __typename must stay in this list, because the Charge check after the loop depends on it.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "postedDate", "balanceCarriedForward", "isHeld", "title")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Node {
        var typename: String? = null
        var id: String? = null
        var postedDate: kotlinx.datetime.LocalDate? = null
        var balanceCarriedForward: Int? = null
        var isHeld: Boolean? = null
        var title: String? = null

        var onCharge: OnCharge? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> postedDate = M4.b_2.b(K4.a_2).b(reader, customScalarAdapters)
                3 -> balanceCarriedForward = M4.b_2.k.b(reader, customScalarAdapters)
                4 -> isHeld = M4.b_2.l.b(reader, customScalarAdapters)
                5 -> {
                    title = M4.b_2.i.b(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // Throws IllegalStateException when the response lacks __typename, before any fragment is
        // parsed.
        checkNotNull(typename) { "__typename was not found" }

        // Fragment fields are read again from the start of the same object
        if (M4.n_2.b(
                M4.n_2.f("Charge"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.L()
            // onCharge stays null for every type that the Charge check rejects.
            onCharge = ConsumptionAdapter.b(reader, customScalarAdapters)
        }

        // Resets again so the type amount read starts at the object's beginning, not where the
        // Charge fields stopped.
        reader.L()

        // TransactionTypeAmountAdapter runs while Node is built, so it must come after the second
        // reset above.
        return Node(
            typename = typename,
            id = id,
            postedDate = postedDate,
            balanceCarriedForward = balanceCarriedForward,
            isHeld = isHeld,
            title = title,
            onCharge = onCharge,
            transactionTypeAmount = TransactionTypeAmountAdapter.b(
                reader,
                customScalarAdapters
            )
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Node
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("postedDate")
        M4.b_2.b(K4.a_2).a(writer, customScalarAdapters, value.postedDate)
        writer.N("balanceCarriedForward")
        M4.b_2.k.a(writer, customScalarAdapters, value.balanceCarriedForward)
        writer.N("isHeld")
        M4.b_2.l.a(writer, customScalarAdapters, value.isHeld)
        writer.N("title")
        M4.b_2.i.a(writer, customScalarAdapters, value.title)

        // Charge fields are written into this same object without a key of their own, matching how
        // they are read. Nothing is written when onCharge is null.
        value.onCharge?.let {
            ConsumptionAdapter.a(writer, customScalarAdapters, it)
        }

        // Written every time, unlike onCharge.
        TransactionTypeAmountAdapter.a(writer, customScalarAdapters, value.transactionTypeAmount)

    }
}

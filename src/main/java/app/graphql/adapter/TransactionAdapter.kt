/*
 * Reads and writes a BillingInput transaction node. Fragment fields are merged into the same JSON
 * object as its own fields. fromJson first reads the node's direct keys. If __typename matches
 * Charge, it rewinds and lets ConsumptionAdapter pick out the fragment's field, then rewinds again
 * so TransactionTypeAmountAdapter can read its part. The rewinds need a buffered reader, which
 * EdgeAdapter supplies through obj(true). toJson writes everything flat into the one object opened
 * by its caller.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes
import app.account.models.BillingInput.Node
import app.account.models.BillingInput.OnCharge
import app.action.model.TransactionTypeAmountAdapter
import app.account.models.__typename
import app.account.models.balanceCarriedForward
import app.account.models.id
import app.account.models.isHeld
import app.account.models.onCharge
import app.account.models.postedDate
import app.account.models.title
import app.account.models.transactionTypeAmount

object TransactionAdapter : Adapter<Node> {
    /**
     * Only the node's own keys are listed; fragment keys are left for the adapters that read after
     * a rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "postedDate", "balanceCarriedForward", "isHeld", "title")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Node {
        var typename: String? = null
        var id: String? = null
        var postedDate: kotlinx.datetime.LocalDate? = null
        var balanceCarriedForward: Int? = null
        var isHeld: Boolean? = null
        var title: String? = null

        // onCharge stays null unless the Charge type condition below holds.
        var onCharge: OnCharge? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename is read with the non-null StringAdapter because the type condition
                // below depends on it.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> postedDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
                3 -> balanceCarriedForward = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> isHeld = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> {
                    title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // A node without __typename fails here with IllegalStateException before any fragment is
        // read.
        checkNotNull(typename) { "__typename was not found" }

        // Fragment fields are read again from the start of the same object
        if (possibleTypes("Charge").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // The first loop has already run to the end of the object, so without this rewind
            // ConsumptionAdapter would find no keys. Example: typename "Charge" gives an OnCharge,
            // and any other typename leaves onCharge null.
            reader.rewind()
            onCharge = ConsumptionAdapter.fromJson(reader, customScalarAdapters)
        }

        // Rewind once more, whether or not the Charge branch ran, so TransactionTypeAmountAdapter
        // starts at the first key of the object.
        reader.rewind()

        // transactionTypeAmount is read last, inside the constructor call, after the rewind above.
        return Node(
            typename = typename,
            id = id,
            postedDate = postedDate,
            balanceCarriedForward = balanceCarriedForward,
            isHeld = isHeld,
            title = title,
            onCharge = onCharge,
            transactionTypeAmount = TransactionTypeAmountAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        // The node's own fields are written first, in RESPONSE_NAMES order, with nulls as JSON
        // null.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("postedDate")
        K4.a_2.nullable().toJson(writer, customScalarAdapters, value.postedDate)
        writer.name("balanceCarriedForward")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.balanceCarriedForward)
        writer.name("isHeld")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHeld)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        // Charge fields are added only when onCharge is set, writing "consumption" into the same
        // open object.
        value.onCharge?.let {
            ConsumptionAdapter.toJson(writer, customScalarAdapters, it)
        }

        // The transactionTypeAmount fields are also written flat into this object, after all other
        // fields.
        TransactionTypeAmountAdapter.toJson(writer, customScalarAdapters, value.transactionTypeAmount)

    }
}

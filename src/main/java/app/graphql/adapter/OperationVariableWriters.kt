/*
 * Writes the variables of two mutations, and exposes the billing history data adapter under
 * another name. Neither writer opens a JSON object, so each must be called inside an object its
 * caller has begun.
 */
package app.graphql.adapter

import app.account.models.GetBillingHistoryQuery
import app.account.models.RegisterPushNotificationMutation
import app.account.models.RequestRefundMutation
import app.account.screens.PaymentInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Writes RegisterPushNotificationMutation's "input" variable, through the serializer beside it.
 */
object RegisterPushNotificationInputSerializer {
    fun writeInput(
        writer: JsonWriter,
        mutation: RegisterPushNotificationMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes nothing itself. Every name and value comes from SubmitRepaymentInputSerializer,
        // which is handed the same writer, mutation and flags.
        SubmitRepaymentInputSerializer.writeInput(writer, mutation, customScalarAdapters, withDefaultValues)
    }
}

/**
 * Writes RequestRefundMutation's single "input" variable with PaymentInputAdapter.
 */
object RequestRefundInputWriter {
    fun toJson(
        writer: JsonWriter,
        mutation: RequestRefundMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // obj() wraps PaymentInputAdapter so that the input value is written as its own nested
        // object after the "input" name.
        PaymentInputAdapter.obj().toJson(writer, customScalarAdapters, mutation.input)
    }
}

/** Reads GetBillingHistoryQuery's data; the same adapter as [AccountHolderAdapter]. */
val AccountPageAdapter: Adapter<GetBillingHistoryQuery.Data>
    get() = AccountHolderAdapter

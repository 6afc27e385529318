/*
 * Writes a SmartPrepayMeterAmountInput as a GraphQL input object: three required fields first,
 * then up to three optional ones whose keys appear only when set. Reading it is refused with
 * IllegalStateException, so the adapter serves only the outgoing side.
 */
package app.payment.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import graphql.types.SmartPrepayMeterAmountInput

object PaymentInputAdapter : Adapter<SmartPrepayMeterAmountInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SmartPrepayMeterAmountInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Key order follows the statements: accountNumber, deviceId, amount, then whichever of
     * paymentIntentId, isTemporaryCredit and reason are present.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SmartPrepayMeterAmountInput
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.accountNumber
        )
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.deviceId
        )
        writer.name("amount")
        // amount is written with IntAdapter, not the StringAdapter used for accountNumber and deviceId.
        IntAdapter.toJson(writer, customScalarAdapters,
            value.amount
        )
        // Each optional field is written only when it is an Optional.Present; otherwise its key is left out
        // entirely.
        if (value.paymentIntentId is Optional.Present) {
            writer.name("paymentIntentId")
            // present() unwraps the Optional.Present so its inner value is written; a Present
            // holding null writes an explicit JSON null, unlike an absent value, which writes no
            // key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.paymentIntentId as Optional.Present<String?>
            )
        }
        if (value.isTemporaryCredit is Optional.Present) {
            writer.name("isTemporaryCredit")
            // isTemporaryCredit is wrapped with NullableBooleanAdapter, while paymentIntentId and reason share
            // NullableStringAdapter.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.isTemporaryCredit as Optional.Present<Boolean?>
            )
        }
        // For example, paymentIntentId as Present(null), isTemporaryCredit absent and reason as
        // Present("x") end the object with paymentIntentId: null and reason: "x" after amount.
        if (value.reason is Optional.Present) {
            writer.name("reason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.reason as Optional.Present<String?>
            )
        }
    }
}

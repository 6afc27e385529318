package app.payment.adapter

import M4.C_2
import M4.X_2
import Q4.f_2
import Q4.g_2
import graphql.types.SmartPrepayMeterAmountInput

object PaymentInputAdapter : M4.a_2<SmartPrepayMeterAmountInput> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2
    ): SmartPrepayMeterAmountInput {
        // This type is only written out as input, so reading one always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: SmartPrepayMeterAmountInput
    ) {
        // The three required fields are always written, in this order, before any optional one.
        writer.N("accountNumber")
        M4.b_2.a.a(
            writer,
            customScalarAdapters,
            value.accountNumber
        )
        writer.N("deviceId")
        M4.b_2.a.a(
            writer,
            customScalarAdapters,
            value.deviceId
        )
        writer.N("amount")
        // amount is written with M4.b_2.b, not the M4.b_2.a used for accountNumber and deviceId.
        M4.b_2.b.a(
            writer,
            customScalarAdapters,
            value.amount
        )
        // Each optional field is written only when it is an X_2.c_2; otherwise its key is left out
        // entirely.
        if (value.paymentIntentId is X_2.c_2) {
            writer.N("paymentIntentId")
            M4.b_2.e(M4.b_2.i).a(
                writer,
                customScalarAdapters,
                value.paymentIntentId as X_2.c_2
            )
        }
        if (value.isTemporaryCredit is X_2.c_2) {
            writer.N("isTemporaryCredit")
            // isTemporaryCredit is wrapped with M4.b_2.l, while paymentIntentId and reason share
            // M4.b_2.i.
            M4.b_2.e(M4.b_2.l).a(
                writer,
                customScalarAdapters,
                value.isTemporaryCredit as X_2.c_2
            )
        }
        if (value.reason is X_2.c_2) {
            writer.N("reason")
            M4.b_2.e(M4.b_2.i).a(
                writer,
                customScalarAdapters,
                value.reason as X_2.c_2
            )
        }
    }
}

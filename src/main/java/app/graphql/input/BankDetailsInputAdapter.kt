package app.graphql.input

import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.schema.UpdateAccountPaymentInput

/**
 * Write-only adapter for the payment update input. The nine fields are emitted in this fixed
 * order, and each is guarded on its own.
 */
object BankDetailsInputAdapter : a_2<UpdateAccountPaymentInput> {
    override fun b(reader: f_2, customScalarAdapters: C_2): UpdateAccountPaymentInput {
        // Reading always throws IllegalStateException, so this type can never be parsed from a
        // response.
        error("Input type used in output position")
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: UpdateAccountPaymentInput,
    ) {
        // Only fields that were explicitly set are written
        if (value.accountNumber is X_2.c_2) {
            // The name and its value sit in the same branch, so a skipped field never leaves a
            // name without a value.
            writer.N("accountNumber")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.accountNumber)
        }
        if (value.holderName is X_2.c_2) {
            writer.N("holderName")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.holderName)
        }
        if (value.address1 is X_2.c_2) {
            writer.N("address1")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.address1)
        }
        if (value.address2 is X_2.c_2) {
            writer.N("address2")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.address2)
        }
        if (value.address3 is X_2.c_2) {
            writer.N("address3")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.address3)
        }
        if (value.postcode is X_2.c_2) {
            writer.N("postcode")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.postcode)
        }
        if (value.city is X_2.c_2) {
            writer.N("city")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.city)
        }
        if (value.electricityIban is X_2.c_2) {
            writer.N("electricityIban")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.electricityIban)
        }
        if (value.gasIban is X_2.c_2) {
            writer.N("gasIban")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.gasIban)
        }
    }
}

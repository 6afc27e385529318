package accountupdate

import app.graphql.schema.CreateKonbiniPaymentMethodInput
import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

/**
 * Used for input only: reading always throws, and writing emits only the fields that are present.
 */
object AccountUpdateInputAdapter : a_2<CreateKonbiniPaymentMethodInput> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2
    ): CreateKonbiniPaymentMethodInput = throw IllegalStateException("Input type used in output position")

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: CreateKonbiniPaymentMethodInput,
    ) {
        // Fields that are not X_2.c_2 are left out of the output entirely, not written as null.
        if (value.accountNumber is X_2.c_2) {
            writer.N("accountNumber")
            b_2.e(b_2.i).a(writer, customScalarAdapters, value.accountNumber)
        }

        if (value.paymentDay is X_2.c_2) {
            writer.N("paymentDay")
            b_2.e(b_2.k).a(writer, customScalarAdapters, value.paymentDay)
        }
    }
}

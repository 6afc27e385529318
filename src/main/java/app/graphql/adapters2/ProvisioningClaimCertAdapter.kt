package app.graphql.adapters2

import account.tariffcodes.CreateTempProvisioningClaimMutation

/**
 * tempProvisioningClaimCert is typed Any?, so its shape is left open. Code using it has to check
 * the runtime type.
 */
object ProvisioningClaimCertAdapter :
    M4.a_2<CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim> {
    private val RESPONSE_NAMES = listOf("tempProvisioningClaimCert")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim {
        var tempProvisioningClaimCert: Any? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // The field is read and written with M4.b_2.m, and no null check follows.
                0 -> tempProvisioningClaimCert = M4.b_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim(
            tempProvisioningClaimCert = tempProvisioningClaimCert,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: CreateTempProvisioningClaimMutation.CreateTempProvisioningClaim,
    ) {
        writer.N("tempProvisioningClaimCert")
        M4.b_2.m.a(writer, customScalarAdapters, value.tempProvisioningClaimCert)
    }
}

package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.RewardHistoryQuery

object VoucherAdapter : M4.a_2<RewardHistoryQuery.Voucher> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.Voucher {
        var __typename: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fragment checks need the typename, so a voucher without __typename throws
        // IllegalStateException here.
        check(__typename != null) { "__typename was not found" }

        // Each inline fragment is read only when the typename matches its type condition
        var onDalvozaVoucherType: RewardHistoryQuery.OnDalvozaVoucherType? = null
        // The two checks are independent. If both match, each fragment is read after its own
        // rewind; if neither matches, both stay null.
        if (M4.n_2.b(M4.n_2.f("DalvozaVoucherType"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.L()
            onDalvozaVoucherType = VoucherExpiresAtAdapter.b(reader, customScalarAdapters)
        }

        var onShoptopusVoucherType: RewardHistoryQuery.OnShoptopusVoucherType? = null
        if (M4.n_2.b(M4.n_2.f("ShoptopusVoucherType"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.L()
            onShoptopusVoucherType = ShoptopusVoucherAdapter.b(reader, customScalarAdapters)
        }

        return RewardHistoryQuery.Voucher(
            __typename = __typename,
            onDalvozaVoucherType = onDalvozaVoucherType,
            onShoptopusVoucherType = onShoptopusVoucherType
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.Voucher) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

        // Only fragments that were read are written back, each into the same object after
        // __typename.
        value.onDalvozaVoucherType?.let { VoucherExpiresAtAdapter.a(writer, customScalarAdapters, it) }
        value.onShoptopusVoucherType?.let { ShoptopusVoucherAdapter.a(writer, customScalarAdapters, it) }
    }
}

package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetRequestRefundQuery

object RefundAccountAdapter : a_2<GetRequestRefundQuery.Account> {
    /**
     * Four names map to when positions 0..3, so a new field needs both a list entry and a branch
     * at the same position.
     */
    private val RESPONSE_NAMES = listOf(
        "requestRefundEligibility",
        "maximumRefund",
        "number",
        "__typename",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetRequestRefundQuery.Account {
        var _requestRefundEligibility: GetRequestRefundQuery.RequestRefundEligibility? = null
        var _maximumRefund: GetRequestRefundQuery.MaximumRefund? = null
        var _number: String? = null
        var __typename: String? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                // Eligibility is tied to RefundRequestAdapter and maximumRefund to
                // RecommendationAdapter; the writer below uses the same pairing.
                0 -> _requestRefundEligibility = b_2.b(b_2.d(RefundRequestAdapter, false)).b(reader, customScalarAdapters)
                1 -> _maximumRefund = b_2.b(b_2.d(RecommendationAdapter, false)).b(reader, customScalarAdapters)
                2 -> _number = b_2.i.b(reader, customScalarAdapters)
                3 -> __typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename falls back to M4.f_2.a; eligibility, maximumRefund and number may be
        // null in the result.
        return GetRequestRefundQuery.Account(
            _requestRefundEligibility,
            _maximumRefund,
            _number,
            __typename ?: M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetRequestRefundQuery.Account,
    ) {
        writer.N("requestRefundEligibility")
        b_2.b(b_2.d(RefundRequestAdapter, false)).a(writer, customScalarAdapters, value.requestRefundEligibility)
        writer.N("maximumRefund")
        b_2.b(b_2.d(RecommendationAdapter, false)).a(writer, customScalarAdapters, value.maximumRefund)
        writer.N("number")
        b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}

/*
 * Joins the Dalvoza and Shoptopus voucher object types into one Apollo union type named
 * VoucherType.
 */
package app.config.flags

import com.apollographql.apollo.api.UnionType


class VoucherTypeConfig {
    companion object {
        val voucherType = UnionType(
            "VoucherType",
            DalvozaVoucherTypeSchema.type,
            ShoptopusVoucherTypeSchema.type
        )
    }
}

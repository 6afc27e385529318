package dalvoza.query

import M4.B_2
import M4.a
import M4.b
import M4.p_2
import M4.t
import M4.u_2
import M4.z_2

import app.config.flags.DateTimeSchema
import app.config.flags.DalvozaOfferTypeSchema
import app.config.flags.DalvozaRewardStatus
import app.config.flags.DalvozaRewardTypeSchema
import app.config.flags.IntSchema
import app.config.flags.QuerySchema
import app.config.flags.StringSchema
import app.config.flags.VoucherTypeSchema

import app.offer.schema.OfferSchema

// Dalvoza vouchers expose expiresAt; Shoptopus vouchers expose code.
internal object NordeVioQuery {
    private val expiresAtSelections: List<z_2> = listOf(
        t.a_2(
            "expiresAt",
            DateTimeSchema.type,
        ).c(),
    )

    private val codeSelections: List<z_2> = listOf(
        t.a_2(
            "code",
            StringSchema.type,
        ).c(),
    )

    /**
     * A voucher that is neither fragment type returns only "__typename", with no expiry or code.
     */
    private val voucherSelections: List<z_2> = listOf(
        t.a_2(
            "__typename",
            StringSchema.type.b(),
        ).c(),
        u_2.a_2(
            "DalvozaVoucherType",
            listOf("DalvozaVoucherType"),
        ).b(expiresAtSelections)
            .a(),
        u_2.a_2(
            "ShoptopusVoucherType",
            listOf("ShoptopusVoucherType"),
        ).b(codeSelections)
            .a(),
    )

    /**
     * Same shape as the offer list in OfferGroupsQuery. Both draw on OfferSchema.offerFields, so
     * offer field changes belong there.
     */
    private val offerSelections: List<z_2> = listOf(
        t.a_2(
            "__typename",
            StringSchema.type.b(),
        ).c(),
        u_2.a_2(
            "DalvozaOfferType",
            listOf("DalvozaOfferType"),
        ).b(OfferSchema.offerFields)
            .a(),
    )

    /**
     * Built from the lists above, which must stay declared first because object initialisers run
     * in order.
     */
    private val rewardSelections: List<z_2> = listOf(
        t.a_2(
            "id",
            IntSchema.type,
        ).c(),
        t.a_2(
            "vouchers",
            VoucherTypeSchema.type.a(),
        ).e(voucherSelections)
            .c(),
        t.a_2(
            "offer",
            DalvozaOfferTypeSchema.type,
        ).e(offerSelections)
            .c(),
        t.a_2(
            "claimedAt",
            DateTimeSchema.type,
        ).c(),
        t.a_2(
            "status",
            DalvozaRewardStatus.type,
        ).c(),
    )

    /**
     * Only accountNumber is bound. This uses accountNumberArgField, not the accountNumberAltField
     * used for offer groups, so don't interchange them.
     */
    val rootSelections: List<z_2> = listOf(
        t.a_2(
            "nordeVio",
            DalvozaRewardTypeSchema.type.a(),
        ).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberArgField).b(
                    B_2("accountNumber")
                ).a(),
            )
        ).e(rewardSelections)
            .c(),
    )
}

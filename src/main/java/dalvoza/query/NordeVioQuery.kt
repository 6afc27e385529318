/*
 * Describes the selection tree for nordeVio, a nullable list of rewards for the accountNumber
 * variable, each with id, vouchers, offer, claim time and status. Vouchers and offers are
 * polymorphic, so each asks for __typename and adds fragments whose fields apply only when the
 * returned type matches. Each private list builds on those declared above it, ending in
 * rootSelections.
 */
package dalvoza.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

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
    /**
     * Read only inside the DalvozaVoucherType fragment, so vouchers of other types never carry
     * expiresAt.
     */
    private val expiresAtSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "expiresAt",
            DateTimeSchema.type,
        ).build(),
    )

    private val codeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "code",
            StringSchema.type,
        ).build(),
    )

    /**
     * __typename is non-null and always selected, so a voucher matching neither fragment returns
     * only its type name; a DalvozaVoucherType adds expiresAt and a ShoptopusVoucherType adds
     * code.
     */
    private val voucherSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringSchema.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            "DalvozaVoucherType",
            listOf("DalvozaVoucherType"),
        ).selections(expiresAtSelections)
            .build(),
        CompiledFragment.Builder(
            "ShoptopusVoucherType",
            listOf("ShoptopusVoucherType"),
        ).selections(codeSelections)
            .build(),
    )

    /**
     * Offer fields come from OfferSchema.fields, the same list OfferGroupsQuery uses, so changing
     * it changes the offer shape in both queries.
     */
    private val offerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringSchema.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            "DalvozaOfferType",
            listOf("DalvozaOfferType"),
        ).selections(OfferSchema.fields)
            .build(),
    )

    /**
     * Every field here is nullable, id included, and vouchers is a nullable list whose entries may
     * also be null; status is typed through DalvozaRewardStatus.graphqlType.
     */
    private val rewardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IntSchema.type,
        ).build(),
        CompiledField.Builder(
            "vouchers",
            VoucherTypeSchema.type.list(),
        ).selections(voucherSelections)
            .build(),
        CompiledField.Builder(
            "offer",
            DalvozaOfferTypeSchema.type,
        ).selections(offerSelections)
            .build(),
        CompiledField.Builder(
            "claimedAt",
            DateTimeSchema.type,
        ).build(),
        CompiledField.Builder(
            "status",
            DalvozaRewardStatus.graphqlType,
        ).build(),
    )

    /**
     * The single argument binds the accountNumber variable through
     * QuerySchema.accountNumberArgField, not the accountNumberField used in FendaDexQuery.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "nordeVio",
            DalvozaRewardTypeSchema.type.list(),
        ).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberArgField).value(
                    CompiledVariable("accountNumber")
                ).build(),
            )
        ).selections(rewardSelections)
            .build(),
    )
}

/*
 * Describes one GraphQL query that fetches an account's reward history, along with the Kotlin
 * classes its response is decoded into. Apollo reads the document text, name, id, root field and
 * response adapter through the overridden Query methods. Each of these returns a companion-object
 * value that is built once and shared by every instance. serializeVariables hands the query itself
 * to RewardHistoryVariablesWriter, so the constructor's accountNumber supplies the document's
 * required $accountNumber variable. The nested classes mirror the selection set: rewards hold
 * vouchers and an offer, and the offer holds image URLs.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.ControllerListAdapter
import unnamed.DateTimeAdapter
import unnamed.RewardHistoryDataAdapter
import unnamed.RewardHistorySelections
import unnamed.RewardHistoryVariablesWriter
import unnamed.RewardStatus

/**
 * As a data class, two queries built with the same accountNumber are equal and share a hash code.
 */
data class GetDalvozaRewardHistoryQuery(
    val accountNumber: String
) : Query<GetDalvozaRewardHistoryQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = rootFieldDef

    override fun adapter(): Adapter<Data> = responseAdapter

    /**
     * The whole query is passed as value, so every variable the writer emits comes from this
     * instance. The document declares accountNumber as String!, so a request without it is
     * invalid.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        RewardHistoryVariablesWriter.write(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues
        )
    }

    /**
     * nordeVio is nullable, so callers must treat null separately from an empty list.
     */
    data class Data(
        val nordeVio: List<DalvozaReward>?
    ) : Query.Data

    /**
     * Every field except __typename is nullable, as the document allows, so a reward can arrive
     * without an id, vouchers, offer, claim time or status.
     */
    data class DalvozaReward(
        val __typename: String,
        val id: Int?,
        val vouchers: List<Voucher>?,
        val offer: Offer?,
        val claimedAt: DateTimeAdapter?,
        val status: RewardStatus?
    )

    /**
     * Only the inline fragment matching __typename is filled. An DalvozaVoucherType sets
     * onDalvozaVoucherType, a ShoptopusVoucherType sets onShoptopusVoucherType, and any other
     * type leaves both null.
     */
    data class Voucher(
        val __typename: String,
        val onDalvozaVoucherType: OnDalvozaVoucherType?,
        val onShoptopusVoucherType: OnShoptopusVoucherType?
    )

    data class OnDalvozaVoucherType(
        val expiresAt: DateTimeAdapter?
    )

    data class OnShoptopusVoucherType(
        val code: String?
    )

    data class Offer(
        val __typename: String,
        val slug: String?,
        val name: String?,
        val partnerName: String?,
        val priceTag: String?,
        val imageUrls: ImageUrls?
    )

    data class ImageUrls(
        val __typename: String,
        val banner: String?,
        val logo: String?
    )

    companion object {
        /**
         * id() returns this value, which is stored apart from OPERATION_DOCUMENT, so editing the
         * document text leaves it unchanged.
         */
        const val OPERATION_ID: String =
            "c71b9ff3c77a15124a61c0af4c6ff9e2dba45f2d6a937693dac5e2377581bbb4"

        const val OPERATION_NAME: String = "GetDalvozaRewardHistory"

        /**
         * This is built once and reused by every instance; adapter() returns it to decode the
         * response into Data.
         */
        private val responseAdapter: Adapter<Data> =
            AdapterFactory.createAdapter(dataOAdapter = RewardHistoryDataAdapter,
                parentTypeCheck = false)

        /**
         * The root field is named data, and its selections come from RewardHistorySelections
         * rather than from parsing OPERATION_DOCUMENT, so the two are maintained separately.
         */
        private val rootFieldDef: CompiledField =
            CompiledField.Builder(name = "data", type = ControllerListAdapter.build()).selections(selections = RewardHistorySelections.build())
                .build()

        /**
         * ${'$'} produces a literal dollar sign, so $accountNumber stays a GraphQL variable
         * instead of Kotlin string interpolation. In vouchers, expiresAt is selected only on
         * DalvozaVoucherType and code only on ShoptopusVoucherType.
         */
        const val OPERATION_DOCUMENT: String =
            "query GetDalvozaRewardHistory(${'$'}accountNumber: String!) { nordeVio(accountNumber: ${'$'}accountNumber) { __typename id vouchers { __typename ... on DalvozaVoucherType { expiresAt } ... on ShoptopusVoucherType { code } } offer { __typename slug name partnerName priceTag imageUrls { __typename banner logo } } claimedAt status } }"
    }
}

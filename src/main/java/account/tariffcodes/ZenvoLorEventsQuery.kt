/*
 * Builds the GraphQL query that fetches, for one account, its zenvoLor data: the account's flags
 * and joined events, plus a list of events. Apollo sends name(), id() and document() and writes
 * the single accountNumber variable through AccountNumberVariablesAdapter2. It then parses the
 * response with ZenvoLorAdapter into Data, then ZenvoLor, which holds an Account with its
 * JoinedEvent list and a list of Event. Every result field below Data is nullable. Each class
 * compares and hashes by value, with a null field adding 0 to its hash.
 */
package account.tariffcodes

import app.graphql.adapters2.AccountNumberVariablesAdapter2
import app.graphql.adapters2.ZenvoLorAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.graphql4.ZenvoLorQuery
import app.energy.control.QueryFields
import app.energy.control.ZenvoLorAccountEventResultStatusEnum

/**
 * accountNumber is the only state, and the only value equals and hashCode look at.
 */
class ZenvoLorEventsQuery(
    val accountNumber: String
) : Query<ZenvoLorEventsQuery.Data> {
    /**
     * Returns the shared companion constant, identical for every accountNumber.
     */
    override fun id(): String =
        OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares only $accountNumber but uses it twice, for zenvoLor and for
     * account. One written value therefore feeds both arguments.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountNumberVariablesAdapter2.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * obj() wraps ZenvoLorAdapter as the Adapter<Data>, which builds the tree zenvoLor, then
     * account and events, as nested in the document.
     */
    override fun adapter(): Adapter<Data> = ZenvoLorAdapter.obj()

    /**
     * Root field data on the query type, with ZenvoLorQuery.zenvoLorSelections as its selection
     * set.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(ZenvoLorQuery.zenvoLorSelections)
        .build()

    override fun document(): String = getDocument()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenvoLorEventsQuery) return false

        if (accountNumber != other.accountNumber) return false

        return true
    }

    /**
     * Matches equals by hashing only accountNumber; "a" hashes to 97.
     */
    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    override fun toString(): String = "GetZenvoLorEventsQuery(accountNumber=$accountNumber)"

    /**
     * zenvoLor is nullable, so a response where that field is null still parses into a Data
     * with nothing inside.
     */
    class Data(val zenvoLor: ZenvoLor?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (zenvoLor != other.zenvoLor) return false

            return true
        }

        override fun hashCode(): Int {
            return zenvoLor?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(zenvoLor=$zenvoLor)"
    }

    /**
     * copyEvents keeps a null events list as null rather than returning an empty list, so callers
     * still need a null check.
     */
    class ZenvoLor(
        val account: Account?,
        val events: List<Event>?
    ) {
        // Events without null entries
        fun copyEvents(): List<Event>? = events?.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZenvoLor) return false

            if (account != other.account) return false
            if (events != other.events) return false

            return true
        }

        /**
         * Null members count as 0. For example, ZenvoLor(null, null) hashes to 31 * 0 + 0 =
         * 0.
         */
        override fun hashCode(): Int {
            var result = account?.hashCode() ?: 0
            result = 31 * result + (events?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ZenvoLor(account=$account, events=$events)"
    }

    /**
     * All three fields are nullable, and joinedEvents is typed List<JoinedEvent?>?, so unlike
     * ZenvoLor.events its entries may themselves be null.
     */
    class Account(
        val isTesterAccount: Boolean?,
        val hasJoinedCampaign: Boolean?,
        val joinedEvents: List<JoinedEvent?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Account) return false

            if (isTesterAccount != other.isTesterAccount) return false
            if (hasJoinedCampaign != other.hasJoinedCampaign) return false
            if (joinedEvents != other.joinedEvents) return false

            return true
        }

        /**
         * Account(true, null, null) hashes to 31 * (31 * 1231 + 0) + 0 = 1182991, since true
         * hashes to 1231.
         */
        override fun hashCode(): Int {
            var result = isTesterAccount?.hashCode() ?: 0
            result = 31 * result + (hasJoinedCampaign?.hashCode() ?: 0)
            result = 31 * result + (joinedEvents?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Account(isTesterAccount=$isTesterAccount, hasJoinedCampaign=$hasJoinedCampaign, joinedEvents=$joinedEvents)"
    }

    /**
     * Every field is nullable, so a joined event with no data at all is a valid value and equals
     * any other all-null JoinedEvent.
     */
    class JoinedEvent(
        val eventId: Int?,
        val startAt: Instant?,
        val endAt: Instant?,
        val resultsStatus: ZenvoLorAccountEventResultStatusEnum?,
        val rewardGivenInOctoPoints: Int?,
        val energySavedInKwh: Double?,
        val percentageSaved: Double?,
        val co2SavedInGrams: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinedEvent) return false

            if (eventId != other.eventId) return false
            if (startAt != other.startAt) return false
            if (endAt != other.endAt) return false
            if (resultsStatus != other.resultsStatus) return false
            if (rewardGivenInOctoPoints != other.rewardGivenInOctoPoints) return false
            if (energySavedInKwh != other.energySavedInKwh) return false
            if (percentageSaved != other.percentageSaved) return false
            if (co2SavedInGrams != other.co2SavedInGrams) return false

            return true
        }

        /**
         * The eight fields are folded in declaration order with null as 0, so an all-null
         * JoinedEvent hashes to 0; the repeated multiply by 31 can overflow Int, which wraps and
         * is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = eventId?.hashCode() ?: 0
            result = 31 * result + (startAt?.hashCode() ?: 0)
            result = 31 * result + (endAt?.hashCode() ?: 0)
            result = 31 * result + (resultsStatus?.hashCode() ?: 0)
            result = 31 * result + (rewardGivenInOctoPoints?.hashCode() ?: 0)
            result = 31 * result + (energySavedInKwh?.hashCode() ?: 0)
            result = 31 * result + (percentageSaved?.hashCode() ?: 0)
            result = 31 * result + (co2SavedInGrams?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "JoinedEvent(eventId=$eventId, startAt=$startAt, endAt=$endAt, resultsStatus=$resultsStatus, rewardGivenInOctoPoints=$rewardGivenInOctoPoints, energySavedInKwh=$energySavedInKwh, percentageSaved=$percentageSaved, co2SavedInGrams=$co2SavedInGrams)"
    }

    /**
     * Unlike the meter-reading Node, id here is a nullable Int, and all four fields may be null.
     */
    class Event(
        val id: Int?,
        val code: String?,
        val startAt: Instant?,
        val endAt: Instant?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false

            if (id != other.id) return false
            if (code != other.code) return false
            if (startAt != other.startAt) return false
            if (endAt != other.endAt) return false

            return true
        }

        /**
         * An Event with only id = 2 hashes to 2 * 31 * 31 * 31 = 59582, because the three null
         * fields each add 0 before the next multiply.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (startAt?.hashCode() ?: 0)
            result = 31 * result + (endAt?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Event(id=$id, code=$code, startAt=$startAt, endAt=$endAt)"
    }

    companion object {
        private const val OPERATION_ID: String =
                "d130e61343447b5428d81dc34efd523222c44b595d0fd7ed752348ae8c6e3ca4"

        private const val OPERATION_NAME: String = "GetZenvoLorEvents"

        /**
         * The selected fields match the constructors of Account, JoinedEvent and Event in name and
         * order.
         */
        private const val document: String =
            "query GetZenvoLorEvents(\$accountNumber: String!) { zenvoLor(accountNumber: \$accountNumber) { account(accountNumber: \$accountNumber) { isTesterAccount hasJoinedCampaign joinedEvents { eventId startAt endAt resultsStatus rewardGivenInOctoPoints energySavedInKwh percentageSaved co2SavedInGrams } } events { id code startAt endAt } } }"

        /**
         * Backs document(); the text is a compile-time constant, so every instance sends the same
         * query string.
         */
        fun getDocument(): String = document
    }
}

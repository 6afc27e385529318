/*
 * Describes one cursor-paged GraphQL query that fetches an account's number and a page of its
 * referrals, each with scheme type, referred user name, join date and payment status. The
 * constructor holds the three variables, serializeVariables hands them to
 * AccountPageVariablesAdapter, and adapter() parses the response into the nested Data, Account,
 * Referrals, PageInfo, Edge and Node classes. The document passes $cursor as the after argument,
 * so the endCursor of one page is the cursor for the next, and hasNextPage says whether a next
 * page exists. Every class defines value equality, so two queries with equal variables, or two
 * equal responses, compare equal.
 */
package app.account.models

import app.account.queries.ReferralsQuery
import app.banking.QuerySchema
import app.banking.ReferralRewardType
import app.graphql.adapter.AccountPageVariablesAdapter
import app.graphql.adapter.AccountReferralAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Variables of one request: accountNumber is required, a null cursor gives no after position, and
 * wrapping limit in Optional lets the page size be either sent or left out.
 */
class GetEldaRiaQuery(
    val accountNumber: String,
    val cursor: String?,
    val limit: Optional<Int>
) : Query<GetEldaRiaQuery.Data> {

    companion object Document {
        fun document(): String {
            // $limit is declared Int! with a default of 25, so when limit is Optional.Absent and
            // the variable is left out, the server pages 25 referrals at a time. __typename is
            // requested on account so that Account.typeName can be filled.
            return "query GetEldaRia(\$accountNumber: String!, \$cursor: String, \$limit: Int! = 25 ) { account(accountNumber: \$accountNumber) { referrals(after: \$cursor, first: \$limit) { pageInfo { endCursor hasNextPage } edges { node { id schemeType referredUserName referredUserJoinDate paymentStatus } } } number __typename } }"
        }
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter as an object adapter, so it reads the whole response
        // object into Data.
        return AccountReferralAdapter.obj()
    }

    override fun id(): String {
        return "e5997abd897a8c7f456a69ee283c38bb38d89ff1bc33fef86fdc9246c4eff3bb"
    }

    override fun document(): String {
        return Document.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing accountNumber, cursor and limit is left to the shared adapter, and
        // withDefaultValues is passed through unchanged.
        AccountPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // The selection tree is rooted at the schema's query type and is taken from
        // ReferralsQuery.REFERRALS rather than parsed from the document string.
        return CompiledField.Builder("data", QuerySchema.holder.queryType).selections(ReferralsQuery.REFERRALS).build()
    }

    /**
     * Two queries are equal only when all three variables match. limit compares as an Optional, so
     * Absent equals Absent but differs from Present(25), even though the server would use 25 for
     * both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetEldaRiaQuery) {
            return false
        }
        if (accountNumber != other.accountNumber) {
            return false
        }
        if (cursor != other.cursor) {
            return false
        }
        if (limit != other.limit) {
            return false
        }
        return true
    }

    override fun name(): String {
        return "GetEldaRia"
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31. A null cursor adds 0, which keeps hashCode
        // consistent with equals.
        return ((accountNumber.hashCode() * 31 + (cursor?.hashCode() ?: 0)) * 31 + limit.hashCode())
    }

    override fun toString(): String {
        return "GetEldaRiaQuery(accountNumber=$accountNumber, cursor=$cursor, limit=$limit)"
    }

    /**
     * One referral edge; node may be null, and equality and hash depend on node alone.
     */
    class Edge(
        val node: GetEldaRiaQuery.Node?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            if (node != other.node) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }
    }

    /**
     * hashCode for PageInfo(null, false) is 0 * 31 + 1237, because a null cursor counts as 0 and
     * the JVM hash of false is 1237.
     */
    class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            if (endCursor != other.endCursor) {
                return false
            }
            return hasNextPage == other.hasNextPage
        }

        override fun hashCode(): Int {
            return (endCursor?.hashCode() ?: 0) * 31 + hasNextPage.hashCode()
        }

        override fun toString(): String {
            return "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage)"
        }
    }

    /**
     * One referral, in which only id is non-null. referredUserJoinDate arrives as a
     * kotlin.time.Instant rather than a raw string.
     */
    class Node(
        val id: String,
        val schemeType: ReferralRewardType?,
        val referredUserName: String?,
        val referredUserJoinDate: kotlin.time.Instant?,
        val paymentStatus: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (schemeType != other.schemeType) {
                return false
            }
            if (referredUserName != other.referredUserName) {
                return false
            }
            if (referredUserJoinDate != other.referredUserJoinDate) {
                return false
            }
            if (paymentStatus != other.paymentStatus) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the five fields in declaration order; reordering the fields would change every
            // hash but not equality.
            return (((id.hashCode() * 31 + (schemeType?.hashCode() ?: 0)) * 31 + (referredUserName?.hashCode() ?: 0)) * 31 + (referredUserJoinDate?.hashCode() ?: 0)) * 31 + (paymentStatus?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Node(id=$id, schemeType=$schemeType, referredUserName=$referredUserName, referredUserJoinDate=$referredUserJoinDate, paymentStatus=$paymentStatus)"
        }
    }

    /**
     * edges is compared as a List, so order matters: the same referrals in a different order are
     * not equal.
     */
    class Referrals(
        val pageInfo: GetEldaRiaQuery.PageInfo,
        val edges: List<GetEldaRiaQuery.Edge>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Referrals) {
                return false
            }
            if (pageInfo != other.pageInfo) {
                return false
            }
            if (edges != other.edges) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return pageInfo.hashCode() * 31 + edges.hashCode()
        }

        override fun toString(): String {
            return "Referrals(pageInfo=$pageInfo, edges=$edges)"
        }
    }

    /**
     * typeName holds the __typename that the document requests, and toString prints it under that
     * GraphQL name.
     */
    class Account(
        val referrals: GetEldaRiaQuery.Referrals?,
        val number: String?,
        val typeName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Account) {
                return false
            }
            if (referrals != other.referrals) {
                return false
            }
            if (number != other.number) {
                return false
            }
            if (typeName != other.typeName) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return ((referrals?.hashCode() ?: 0) * 31 + (number?.hashCode() ?: 0)) * 31 + typeName.hashCode()
        }

        override fun toString(): String {
            return "Account(referrals=$referrals, number=$number, __typename=$typeName)"
        }
    }

    /**
     * Root of the parsed response; account is null when the server returns no account for the
     * number.
     */
    class Data(
        val account: GetEldaRiaQuery.Account?
    ) :
        Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (account != other.account) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return account?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(account=$account)"
        }
    }
}

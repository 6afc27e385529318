/*
 * Describes a cursor-paged GraphQL query that fetches an account's number and up to ten bills per
 * page, keeping details only for bills of PreKrakenBillType. The constructor holds accountNumber
 * and cursor, and serializeVariables hands them to BillFilterInputAdapter. adapter() parses the
 * response into Data, then Account, then Bills with PageInfo and BillEdge, then BillNode, and for
 * matching bills a PreKrakenBill with its Attachments, AttachmentEdge and AttachmentNode. The page
 * size is fixed in the document text, so only the cursor moves between pages: the endCursor of one
 * page goes back in as the cursor for the next while hasNextPage is true. Every class defines
 * value equality with a matching hashCode.
 */
package app.account.models

import app.account.queries.BillsQuery
import app.banking.BillType
import app.banking.QuerySchema
import app.graphql.adapter.AccountWrapperAdapter6
import app.graphql.adapter.BillFilterInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * There is no page-size variable here, and a null cursor gives no after position.
 */
class GetPreKrakenBillingHistoryQuery(
    val accountNumber: String,
    val cursor: String?
) : Query<GetPreKrakenBillingHistoryQuery.Data> {

    companion object Document {
        fun document(): String {
            // bills(first: 10) fixes the page at ten bills. Because of the inline fragment, only
            // nodes whose __typename is PreKrakenBillType carry bill fields, and
            // attachments(first: 1) asks for at most one attachment edge per bill. firstIssued is
            // an alias for issuedDate, which is why the Kotlin field carries the alias name.
            return "query getPreKrakenBillingHistory(\$accountNumber: String!, \$cursor: String) { account(accountNumber: \$accountNumber) { bills(first: 10, after: \$cursor) { pageInfo { endCursor hasNextPage } edges { node { __typename ... on PreKrakenBillType { billType params id attachments(first: 1) { edges { node { temporaryUrl } } } firstIssued: issuedDate fromDate toDate } } } } number __typename } }"
        }
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the adapter so that it reads the whole response object into Data.
        return AccountWrapperAdapter6.obj()
    }

    override fun id(): String {
        return "1fbfd53f75a9841afe8528d26a6be7a6a79779f3ee2fd986c1de94cc6fd793c0"
    }

    override fun document(): String {
        return Document.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Both variables are written by BillFilterInputAdapter, and withDefaultValues is passed
        // through unchanged.
        BillFilterInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // The selection tree for the query type comes from BillsQuery.BILLS, not from parsing the
        // document string.
        return CompiledField.Builder("data", QuerySchema.holder.queryType).selections(BillsQuery.BILLS).build()
    }

    /**
     * Equal only when accountNumber and cursor match, so two first-page queries with a null cursor
     * for the same account are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetPreKrakenBillingHistoryQuery) {
            return false
        }
        if (accountNumber != other.accountNumber) {
            return false
        }
        if (cursor != other.cursor) {
            return false
        }
        return true
    }

    override fun name(): String {
        return "getPreKrakenBillingHistory"
    }

    override fun hashCode(): Int {
        // With a null cursor the result is accountNumber.hashCode() * 31 + 0, so every first-page
        // query for one account hashes alike, as equals requires.
        return accountNumber.hashCode() * 31 + (cursor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GetPreKrakenBillingHistoryQuery(accountNumber=$accountNumber, cursor=$cursor)"
    }

    /**
     * typeName is always present. preKrakenBill holds the inline fragment's fields, so it is null
     * for bill nodes of other types, and then typeName is all the node carries.
     */
    class BillNode(
        val typeName: String,
        val preKrakenBill: GetPreKrakenBillingHistoryQuery.PreKrakenBill?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BillNode) {
                return false
            }
            if (typeName != other.typeName) {
                return false
            }
            if (preKrakenBill != other.preKrakenBill) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return typeName.hashCode() * 31 + (preKrakenBill?.hashCode() ?: 0)
        }

        override fun toString(): String {
            // toString labels this Node and labels the fragment onPreKrakenBillType, so log output
            // shows those names rather than the Kotlin class names.
            return "Node(__typename=$typeName, onPreKrakenBillType=$preKrakenBill)"
        }
    }

    /**
     * PageInfo(null, true) hashes to 0 * 31 + 1231, since a null cursor counts as 0 and the JVM
     * hash of true is 1231.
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
     * One edge in the bills list; node may be null and alone decides equality and hash.
     */
    class BillEdge(
        val node: GetPreKrakenBillingHistoryQuery.BillNode?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BillEdge) {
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
     * temporaryUrl is the only attachment field the document asks for, and it may be null.
     */
    class AttachmentNode(
        val temporaryUrl: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AttachmentNode) {
                return false
            }
            if (temporaryUrl != other.temporaryUrl) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return temporaryUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            // toString labels this Node1 rather than AttachmentNode, so logs show that name.
            return "Node1(temporaryUrl=$temporaryUrl)"
        }
    }

    /**
     * Every field is nullable, including id. params is typed Any?, so its equality and hash depend
     * on whatever runtime type the parser produced. The three dates are kotlinx.datetime.LocalDate
     * values, which carry no time or zone.
     */
    class PreKrakenBill(
        val billType: BillType?,
        val params: Any?,
        val id: String?,
        val attachments: GetPreKrakenBillingHistoryQuery.Attachments?,
        val firstIssued: kotlinx.datetime.LocalDate?,
        val fromDate: kotlinx.datetime.LocalDate?,
        val toDate: kotlinx.datetime.LocalDate?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PreKrakenBill) {
                return false
            }
            if (billType != other.billType) {
                return false
            }
            if (params != other.params) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (attachments != other.attachments) {
                return false
            }
            if (firstIssued != other.firstIssued) {
                return false
            }
            if (fromDate != other.fromDate) {
                return false
            }
            if (toDate != other.toDate) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the seven fields in declaration order with a multiplier of 31. Each null field
            // adds 0, so a PreKrakenBill whose fields are all null hashes to 0.
            return ((((((billType?.hashCode() ?: 0) * 31 + (params?.hashCode() ?: 0)) * 31 + (id?.hashCode() ?: 0)) * 31 + (attachments?.hashCode() ?: 0)) * 31 + (firstIssued?.hashCode() ?: 0)) * 31 + (fromDate?.hashCode() ?: 0)) * 31 + (toDate?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "OnPreKrakenBillType(billType=$billType, params=$params, id=$id, attachments=$attachments, firstIssued=$firstIssued, fromDate=$fromDate, toDate=$toDate)"
        }
    }

    /**
     * edges is compared as a List, so both order and count affect equality. The document's first:
     * 1 asks for at most one entry.
     */
    class Attachments(
        val edges: List<GetPreKrakenBillingHistoryQuery.AttachmentEdge>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Attachments) {
                return false
            }
            if (edges != other.edges) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "Attachments(edges=$edges)"
        }
    }

    /**
     * Wraps one nullable AttachmentNode; toString labels it Edge1.
     */
    class AttachmentEdge(
        val node: GetPreKrakenBillingHistoryQuery.AttachmentNode?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AttachmentEdge) {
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
            return "Edge1(node=$node)"
        }
    }

    /**
     * edges compare in order, so the same ten bills returned in a different order make two Bills
     * unequal.
     */
    class Bills(
        val pageInfo: GetPreKrakenBillingHistoryQuery.PageInfo,
        val edges: List<GetPreKrakenBillingHistoryQuery.BillEdge>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Bills) {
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
            return "Bills(pageInfo=$pageInfo, edges=$edges)"
        }
    }

    /**
     * typeName carries the __typename requested on account. bills is null when the response has no
     * bills connection.
     */
    class Account(
        val bills: GetPreKrakenBillingHistoryQuery.Bills?,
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
            if (bills != other.bills) {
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
            return ((bills?.hashCode() ?: 0) * 31 + (number?.hashCode() ?: 0)) * 31 + typeName.hashCode()
        }

        override fun toString(): String {
            return "Account(bills=$bills, number=$number, __typename=$typeName)"
        }
    }

    /**
     * Root of the parsed response; account is null when no account comes back for the number.
     */
    class Data(
        val account: GetPreKrakenBillingHistoryQuery.Account?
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

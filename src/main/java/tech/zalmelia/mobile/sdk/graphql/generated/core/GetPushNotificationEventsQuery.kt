/*
 * Defines an Apollo query that fetches an account's events of type PUSH_NOTIFICATION_SENT and
 * returns each one through the MessageNodeFields fragment: its id, when it occurred, its event
 * type, and the message's template code and text body. getDocument() supplies the query text with
 * the fragment definition appended, PushVariablesSerializer writes accountNumber and first, and
 * ADAPTER parses the response into Data, Account, Events, Edge and Node. The query selects no
 * pageInfo, so a request returns a single batch and gives no cursor to continue from.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.MessageNodeFields
import unnamed.ObjectTypes
import unnamed.PushNotificationDataAdapter
import unnamed.PushRootFieldConditions
import unnamed.PushVariablesSerializer

data class GetPushNotificationEventsQuery(
    val accountNumber: String,
    val first: Int?
) : Query<GetPushNotificationEventsQuery.Data> {
    override fun name(): String = "GetPushNotificationEvents"

    override fun id(): String = "ad70ef2678ac7b066d59997849d8094dbbefce1e81908c5f49afdf489217f9d0"

    override fun document(): String = getDocument()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      PushVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    public data class Data(
        public val account: Account?
    ) : Query.Data {
    }

    public data class Account(
        public val __typename: String,
        public val events: Events?,
        public val number: String?
    ) {
    }

    public data class Events(
        public val __typename: String,
        public val edges: List<Edge?>
    ) {
    }

    public data class Edge(
        public val __typename: String,
        public val node: Node?
    ) {
    }

    /**
     * The fragment is declared on PushNotificationEventType, so its fields describe only nodes of
     * that type.
     */
    public data class Node(
        public val __typename: String,
        public val messageNodeFields: MessageNodeFields?
    ) {
    }
    public companion object {
        private val ADAPTER: Adapter<Data> = PushNotificationDataAdapter.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.type()).selections(PushRootFieldConditions.root()).build()

        /**
         * The spread ...MessageNodeFields refers to the fragment by name, so its definition must
         * stay in the same string as the query. The nullable first is forwarded to events(first:).
         */
        public fun getDocument(): String = "query GetPushNotificationEvents(\$accountNumber: String!, \$first: Int) { account(accountNumber: \$accountNumber) { __typename events(eventTypes: [PUSH_NOTIFICATION_SENT], first: \$first) { __typename edges { __typename node { __typename ...MessageNodeFields } } } number } }  fragment MessageNodeFields on PushNotificationEventType { __typename id occurredAt eventType message { __typename templateCode textBody } }"
    }
}

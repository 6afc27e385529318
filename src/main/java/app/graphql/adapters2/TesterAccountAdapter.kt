package app.graphql.adapters2

import account.tariffcodes.ZenvoLorEventsQuery

object TesterAccountAdapter: M4.a_2<ZenvoLorEventsQuery.Account> {
  /**
   * Indexes: 0 isTesterAccount, 1 hasJoinedCampaign, 2 joinedEvents.
   */
  private val RESPONSE_NAMES = listOf("isTesterAccount", "hasJoinedCampaign", "joinedEvents")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ZenvoLorEventsQuery.Account {
    var isTesterAccount: Boolean? = null
    var hasJoinedCampaign: Boolean? = null
    var joinedEvents: List<JoinedEvent?>? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> isTesterAccount = M4.b_2.l.b(reader, customScalarAdapters)
        1 -> hasJoinedCampaign = M4.b_2.l.b(reader, customScalarAdapters)
        // Each joined event goes through RenvaLixResultAdapter; the write side repeats this
        // chain so both agree.
        2 -> joinedEvents = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(RenvaLixResultAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required; absent flags stay null, not false.
    return ZenvoLorEventsQuery.Account(isTesterAccount ,hasJoinedCampaign ,joinedEvents)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: ZenvoLorEventsQuery.Account) {
    writer.N("isTesterAccount")
    M4.b_2.l.a(writer, customScalarAdapters, value.isTesterAccount)
    writer.N("hasJoinedCampaign")
    M4.b_2.l.a(writer, customScalarAdapters, value.hasJoinedCampaign)
    writer.N("joinedEvents")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(RenvaLixResultAdapter, false)))).a(writer, customScalarAdapters, value.joinedEvents)
  }
}

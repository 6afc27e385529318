package app.charging

import app.adapters2.AlertLevelAdapter
import app.energy2.FentaNiaChargingType

public object ErrorDetailsAdapter : M4.a_2<ChargeHistoryFragment.OnFentaNiaChargingSession> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.OnFentaNiaChargingSession {
    var type: FentaNiaChargingType? = null
    var problems: List<ChargeHistoryFragment.Problem?>? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // type is read and written with AlertLevelAdapter and is required.
        0 -> type = AlertLevelAdapter.b(reader, customScalarAdapters)

        // problems may be null, and so may each entry; entries go through ChargingResultAdapter,
        // which picks fragments by __typename.
        1 -> problems =
            M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ChargingResultAdapter,
                true)))).b(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment.OnFentaNiaChargingSession(
      type = type ?: M4.f_2.a(reader, "type"),
      problems = problems
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.OnFentaNiaChargingSession,
  ) {
    writer.N("type")
    AlertLevelAdapter.a(writer, customScalarAdapters, value.type)

    writer.N("problems")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ChargingResultAdapter,
        true)))).a(writer, customScalarAdapters, value.problems)
  }

  /**
   * Order must match the when indexes: type is 0, problems is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("type", "problems")
}

package app.charging

import app.adapters2.SensorTypeAdapter
import app.energy2.FentaNiaChargingTruncationCause

public object TruncationAdapter : M4.a_2<ChargeHistoryFragment.OnFentaNiaChargingTruncation> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.OnFentaNiaChargingTruncation {
    var originalAchievableStateOfCharge: Double? = null
    var achievableStateOfCharge: Double? = null
    var truncationCause: FentaNiaChargingTruncationCause? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Branch indexes follow RESPONSE_NAMES, not the variable order above, so truncationCause
        // comes first.
        0 -> truncationCause = SensorTypeAdapter.b(reader, customScalarAdapters)

        1 -> originalAchievableStateOfCharge = M4.b_2.c.b(reader,
            customScalarAdapters)

        2 -> achievableStateOfCharge = M4.b_2.c.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // All three fields are required; any one that is missing goes through M4.f_2.a.
    return ChargeHistoryFragment.OnFentaNiaChargingTruncation(
      truncationCause = truncationCause ?: M4.f_2.a(reader, "truncationCause"),
      originalAchievableStateOfCharge = originalAchievableStateOfCharge
          ?: M4.f_2.a(reader, "originalAchievableStateOfCharge"),
      achievableStateOfCharge = achievableStateOfCharge
          ?: M4.f_2.a(reader, "achievableStateOfCharge")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.OnFentaNiaChargingTruncation,
  ) {
    writer.N("truncationCause")
    // truncationCause is read and written with SensorTypeAdapter.
    SensorTypeAdapter.a(writer, customScalarAdapters, value.truncationCause)

    writer.N("originalAchievableStateOfCharge")
    M4.b_2.c.a(writer, customScalarAdapters,
        value.originalAchievableStateOfCharge)

    writer.N("achievableStateOfCharge")
    M4.b_2.c.a(writer, customScalarAdapters, value.achievableStateOfCharge)
  }

  /**
   * Both state-of-charge fields share one Double reader, so reordering this list would put each
   * value in the wrong field without any error.
   */
  private val RESPONSE_NAMES: List<String> = listOf("truncationCause", "originalAchievableStateOfCharge",
      "achievableStateOfCharge")
}

package app.account.screens

import app.banking.ReferralRewardType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object ScopeKindAdapter2 : Adapter<ReferralRewardType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferralRewardType {
    // A null token throws, and the string is matched by raw value, not Kotlin name.
    val rawValue = reader.nextString()!!
    return ReferralRewardType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReferralRewardType,
  ) {
    // Writes the raw value so it reads back through fromJson.
    writer.value(value.rawValue)
  }
}

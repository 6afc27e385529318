/*
 * Converts the ReferralRewardType enum to and from a JSON string. fromJson passes the token to
 * safeValueOf, and toJson writes rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.ReferralRewardType

public object ScopeKindAdapter2 : Adapter<ReferralRewardType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferralRewardType {
    // The !! makes a JSON null token fail here rather than yield a null enum.
    val rawValue = reader.nextString()!!
    return ReferralRewardType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReferralRewardType,
  ) {
    writer.value(value.rawValue)
  }
}

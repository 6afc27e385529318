/*
 * Converts the dalvozaAccountInfo object between JSON and
 * GetDalvozaAccountInfoQuery.DalvozaAccountInfo, one level below AccountInfoAdapter. The
 * enrollment status goes through StatusValueAdapter, the eligibility object through
 * EligibilityAdapter and the snap web URL object through EndpointAdapter. fromJson and toJson
 * choose the same adapter for each key, so a written value reads back through the same path. All
 * four fields are optional, and nothing is checked once the loop ends.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetDalvozaAccountInfoQuery
import app.energy.control.DalvozaEnrollmentStatus
import adapters4.StatusValueAdapter
import app.graphql.api.Adapters

public object DalvozaEligibilityAdapter :
    Adapter<GetDalvozaAccountInfoQuery.DalvozaAccountInfo> {
  /**
   * Order maps to branch indices: 0 enrollmentStatus, 1 dalvozaEligibility, 2 dalvozaSnapWebUrl,
   * 3 shouldUseV2.
   */
  private val RESPONSE_NAMES = listOf<String>("enrollmentStatus", "dalvozaEligibility",
      "dalvozaSnapWebUrl", "shouldUseV2")

  /**
   * Values are stored as their keys arrive, so the JSON may list them in any order, and a key seen
   * twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDalvozaAccountInfoQuery.DalvozaAccountInfo {
    var enrollmentStatus: DalvozaEnrollmentStatus? = null
    var dalvozaEligibility: GetDalvozaAccountInfoQuery.DalvozaEligibility? = null
    var dalvozaSnapWebUrl: GetDalvozaAccountInfoQuery.DalvozaSnapWebUrl? = null
    var shouldUseV2: Boolean? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StatusValueAdapter decodes the value into an DalvozaEnrollmentStatus, and a JSON null
        // stays null.
        0 ->
        enrollmentStatus = Adapters.nullable(StatusValueAdapter).fromJson(reader,
            customScalarAdapters)
        // A JSON null leaves dalvozaEligibility null, and an object is handed to
        // EligibilityAdapter for its isEligible and ineligibilityReasons fields.
        1 ->
        dalvozaEligibility =
            Adapters.nullable(Adapters.obj<GetDalvozaAccountInfoQuery.DalvozaEligibility>(EligibilityAdapter)).fromJson(reader,
            customScalarAdapters)
        // The URL is read as an object rather than a plain string, so it goes through
        // EndpointAdapter.
        2 ->
        dalvozaSnapWebUrl =
            Adapters.nullable(Adapters.obj<GetDalvozaAccountInfoQuery.DalvozaSnapWebUrl>(EndpointAdapter))
        .fromJson(reader, customScalarAdapters)
        // shouldUseV2 stays null both when the key is absent and when it holds a JSON null, so the
        // result cannot tell these cases apart.
        3 ->
        shouldUseV2 = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetDalvozaAccountInfoQuery.DalvozaAccountInfo(
      enrollmentStatus = enrollmentStatus
      ,dalvozaEligibility = dalvozaEligibility
      ,dalvozaSnapWebUrl = dalvozaSnapWebUrl
      ,shouldUseV2 = shouldUseV2
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDalvozaAccountInfoQuery.DalvozaAccountInfo,
  ) {
    writer.name("enrollmentStatus")
    Adapters.nullable(StatusValueAdapter).toJson(writer, customScalarAdapters,
        value.enrollmentStatus)
    writer.name("dalvozaEligibility")
    Adapters.nullable<GetDalvozaAccountInfoQuery.DalvozaEligibility>(Adapters.obj(EligibilityAdapter)).toJson(writer, customScalarAdapters,
        value.dalvozaEligibility)
    writer.name("dalvozaSnapWebUrl")
    Adapters.nullable<GetDalvozaAccountInfoQuery.DalvozaSnapWebUrl>(Adapters.obj(EndpointAdapter)).toJson(writer, customScalarAdapters,
        value.dalvozaSnapWebUrl)
    writer.name("shouldUseV2")
    Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.shouldUseV2)
  }
}

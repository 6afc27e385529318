package app.graphql.model

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.graphql.adapter6.ChargeAdapter
import app.graphql.adapter6.ChargeVariablesAdapter
import app.graphql.selections.ChargePromoSelections
import schema.types.QueryTypeSchema

public class GetFentaNiaChargeHistoryPromoQuery(
  public val slug: String,
) : Z_2<GetFentaNiaChargeHistoryPromoQuery.Data> {
  override fun f(): String = "GetFentaNiaChargeHistoryPromo"

  /**
   * This identifier goes with QUERY_DOCUMENT below, so change them together or they fall out of
   * step.
   */
  override fun b(): String = "74517c0377568465546e9228e0eefc6d740df177eadb77c82a6f7b47bc35ebaa"

  override fun c(): String = QUERY_DOCUMENT

  override fun a(): a_2<Data> = b_2.d(ChargeAdapter, false)

  override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    ChargeVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun e(): t = t.a_2(
    "data", QueryTypeSchema.type
  ).e(ChargePromoSelections.selections()).c()

  /**
   * Compares by slug only, consistent with hashCode, so equal queries always hash equally.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFentaNiaChargeHistoryPromoQuery) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int = slug.hashCode()

  override fun toString(): String = "GetFentaNiaChargeHistoryPromoQuery(slug=$slug)"

  /**
   * The query aliases ChargehistorypromoItem as charge, which matches the name of Data.charge.
   */
  public data class Charge(
    public val content: Content?,
  )

  public data class Data(
    public val charge: Charge?,
  ) : Z_2.a_2

  public data class Content(
    public val image: String?,
    public val title: String?,
    public val body: String?,
    public val cta: String?,
    public val ctaLink: CtaLink?,
  )

  public data class CtaLink(
    public val url: String,
  )

  public companion object {
    /**
     * The escaped \$ keeps $slug literal in the document sent, rather than being interpolated by
     * Kotlin.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetFentaNiaChargeHistoryPromo(\$slug: ID!) { charge: ChargehistorypromoItem(id: \$slug) { content { image title body cta ctaLink { url } } } }"
  }
}

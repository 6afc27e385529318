/*
 * Describes a GraphQL query that fetches a set of external link URLs for a given slug, along with
 * the typed result tree that Apollo fills from the response. The query object supplies a fixed id,
 * the document text, the operation name and the root field. It writes its single slug variable
 * through ExternalLinksSerializer and hands response parsing to LinksAdapter. The parsed result
 * nests Data, then Links, then Content, where Content holds six optional link objects that each
 * carry one non-null url. Every class compares and hashes by value over its fields, so two
 * instances built from the same response are equal.
 */
package app.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter6.ExternalLinksSerializer
import app.graphql.adapter6.LinksAdapter
import schema.types.QueryTypeSchema
import selections.ExternalLinksSelections

/**
 * slug fills the non-null $slug ID variable, which the document passes as the id argument of
 * LinksItem; it is the only input to the operation.
 */
class GetFentaNiaExternalLinksQuery(
  val slug: String,
) : Query<GetFentaNiaExternalLinksQuery.Data> {
  /**
   * obj() wraps LinksAdapter so Apollo reads the response data as a JSON object and builds a Data
   * from it.
   */
  override fun adapter(): Adapter<Data> = LinksAdapter.obj()

  /**
   * Returns the same fixed identifier on every call, independent of slug, so all instances of this
   * query share it.
   */
  override fun id(): String = "766ac1b34fd57ceafec33709d03e0a61b67124cbfc6b749b545f4bf7e5bfef1d"

  /**
   * Delegates to the companion query(), so the document text is identical for every slug and only
   * the serialized variables differ between instances.
   */
  override fun document(): String = GetFentaNiaExternalLinksQuery.query()

  /**
   * Writes the variables by passing this query object to ExternalLinksSerializer, which reads slug
   * from it; customScalarAdapters and withDefaultValues are forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ExternalLinksSerializer.serialize(writer, this,customScalarAdapters, withDefaultValues)

  /**
   * Builds a new CompiledField on each call, named data and typed as the schema's query type,
   * whose sub-selections come from ExternalLinksSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryTypeSchema.type)
      .selections(ExternalLinksSelections.selections()).build()

  /**
   * The returned name matches the operation name declared in the document text from query().
   */
  override fun name(): String = "GetFentaNiaExternalLinks"

  /**
   * Equality rests on slug alone, so two queries for the same slug compare equal; hashCode below
   * hashes the same field to keep the two consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFentaNiaExternalLinksQuery) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int {
    return slug.hashCode()
  }

  override fun toString(): String = "GetFentaNiaExternalLinksQuery(slug=$slug)"

  /**
   * links holds the value of the field the document aliases as links, and it is nullable so an
   * absent or null LinksItem result can be represented.
   */
  public class Data(
    public val links: Links?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (links != other.links) return false
      return true
    }

    public override fun hashCode(): Int {
      return links?.hashCode() ?: 0
    }

    public override fun toString(): String = "Data(links=$links)"
  }

  public class Links(
    public val content: Content?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Links) return false
      if (content != other.content) return false
      return true
    }

    public override fun hashCode(): Int{
      return content?.hashCode() ?: 0
    }

    public override fun toString(): String = "Links(content=$content)"
  }

  /**
   * Each of the six fields mirrors one snake_case selection under content and may be null on its
   * own; toString prints them under those snake_case names instead of the Kotlin property names.
   */
  public class Content(
    public val requestIntegration: RequestIntegration?,
    public val giveFeedback: GiveFeedback?,
    public val termsAndConditions: TermsAndConditions?,
    public val privacyPolicy: PrivacyPolicy?,
    public val multipleEvs: MultipleEvs?,
    public val rightOfWithdrawal: RightOfWithdrawal?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Content) return false
      if (requestIntegration != other.requestIntegration) return false
      if (giveFeedback != other.giveFeedback) return false
      if (termsAndConditions != other.termsAndConditions) return false
      if (privacyPolicy != other.privacyPolicy) return false
      if (multipleEvs != other.multipleEvs) return false
      if (rightOfWithdrawal != other.rightOfWithdrawal) return false
      return true
    }

    /**
     * Folds the six hashes with a multiply-by-31 step, counting null as 0. For example, if only
     * giveFeedback is present with hash h, the four later steps give 31^4 * h = 923521 * h, and
     * Int arithmetic wraps on overflow.
     */
    public override fun hashCode(): Int {
      var result = requestIntegration?.hashCode() ?: 0
      result = 31 * result + (giveFeedback?.hashCode() ?: 0)
      result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
      result = 31 * result + (privacyPolicy?.hashCode() ?: 0)
      result = 31 * result + (multipleEvs?.hashCode() ?: 0)
      result = 31 * result + (rightOfWithdrawal?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "Content(request_integration=$requestIntegration, give_feedback=$giveFeedback, terms_and_conditions=$termsAndConditions, privacy_policy=$privacyPolicy, multiple_evs=$multipleEvs, right_of_withdrawal=$rightOfWithdrawal)"
  }

  /**
   * Each link class holds a non-null url, so any link object present in the result has a URL
   * string; a missing link shows up only as a null field in Content.
   */
  public class RequestIntegration(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RequestIntegration) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      return url.hashCode()
    }

    public override fun toString(): String = "Request_integration(url=$url)"
  }

  public class GiveFeedback(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GiveFeedback) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      return url.hashCode()
    }

    public override fun toString(): String = "Give_feedback(url=$url)"
  }

  public class TermsAndConditions(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TermsAndConditions) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int{
      return url.hashCode()
    }

    public override fun toString(): String = "Terms_and_conditions(url=$url)"
  }

  public class PrivacyPolicy(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrivacyPolicy) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      return url.hashCode()
    }

    public override fun toString(): String = "Privacy_policy(url=$url)"
  }

  public class MultipleEvs(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MultipleEvs) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      return url.hashCode()
    }

    public override fun toString(): String = "Multiple_evs(url=$url)"
  }

  public class RightOfWithdrawal(
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RightOfWithdrawal) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      return url.hashCode()
    }

    public override fun toString(): String = "Right_of_withdrawal(url=$url)"
  }

  /**
   * query() writes ${'$'} to put a literal dollar sign before slug in the Kotlin string. The
   * document aliases LinksItem as links and selects url under each of the six content fields that
   * Content mirrors.
   */
  public companion object {
    // GraphQL document of this operation
    public fun query(): String = "query GetFentaNiaExternalLinks(${'$'}slug: ID!) { links: LinksItem(id: ${'$'}slug) { content { request_integration { url } give_feedback { url } terms_and_conditions { url } privacy_policy { url } multiple_evs { url } right_of_withdrawal { url } } } }"
  }
}

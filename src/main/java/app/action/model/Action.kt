/*
 * Holds one parsed action fragment: the type name, plus one nullable field per action kind.
 * ActionAdapter fills a field when the type name matches that kind and leaves it null otherwise.
 */
package app.action.model

import com.apollographql.apollo.api.Fragment


data class Action(
  val __typename: String,
  val onScreenActionType: OnScreenActionType?,
  val onDeeplinkActionType: OnDeeplinkActionType?,
  val onCyvoNexEventActionType: OnCyvoNexEventActionType?,
  val onLinkActionType: OnLinkActionType?,
  val onCloseActionType: OnCloseActionType?,
) : Fragment.Data {

  data class OnScreenActionType(
    val screenId: String,
    val params: List<Param?>,
    val allowBack: Boolean,
  )

  data class OnDeeplinkActionType(
    val url: String,
  )

  data class OnCyvoNexEventActionType(
    val eventId: String,
    val params: List<Param1?>,
  )

  data class OnLinkActionType(
    val url: String,
  )

  data class OnCloseActionType(
    val id: String?,
  )

  data class Param(
    val key: String,
    val value: String,
  )

  /**
   * Has the same shape as Param but is a separate type, built by Param1Adapter for event params.
   */
  data class Param1(
    val key: String,
    val value: String,
  )
}

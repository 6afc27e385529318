/*
 * Holds one page of a charge-history result as nested value classes with read-only properties: a
 * list of edges, each pairing an Instant cursor with a node, plus optional paging info whose
 * cursors are also Instants. Each node wraps one device charging session with start and end times,
 * state-of-charge figures, energy, cost and two optional branch objects. The FentaNia branch holds
 * a charging type and a list of problems, and each problem may carry an error, a truncation
 * record, or both. Every class compares, hashes and prints by all of its constructor fields in
 * declaration order, so two trees built from the same data are equal and hash alike.
 */
package app.charging

import com.apollographql.apollo.api.Fragment
import datetime.Instant
import app.energy2.EnergyUnit
import app.energy2.FentaNiaChargingErrorCause
import app.energy2.FentaNiaChargingTruncationCause
import app.energy2.FentaNiaChargingType

/**
 * Edges keep the order they were given in, and list equality compares them pairwise in that order,
 * so the same sessions in a different order make two fragments unequal.
 */
class ChargeHistoryFragment(
  val edges: List<Edge>,
  val pageInfo: PageInfo?,
) : Fragment.Data {
  /**
   * Checks identity, then type, then each field in turn, returning false at the first mismatch;
   * every nested class below follows the same pattern.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChargeHistoryFragment) {
      return false
    }
    if (edges != other.edges) {
      return false
    }
    if (pageInfo != other.pageInfo) {
      return false
    }
    return true
  }

  /**
   * Folds the fields with a 31 multiplier in the same order equals checks them, so equal objects
   * always hash the same; a null pageInfo counts as 0, so edges hashing to h with no pageInfo give
   * 31*h.
   */
  override fun hashCode(): Int {
    var result = edges.hashCode()
    result = 31 * result + (pageInfo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ChargeHistoryFragment(edges=$edges, pageInfo=$pageInfo)"
  }

  /**
   * Both the cursor and the node may be null; two edges with a null cursor and a null node are
   * equal and hash to 0.
   */
  class Edge(
    val cursor: Instant?,
    val node: Node?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Edge) {
        return false
      }
      if (cursor != other.cursor) {
        return false
      }
      if (node != other.node) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = cursor?.hashCode() ?: 0
      result = 31 * result + (node?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Edge(cursor=$cursor, node=$node)"
    }
  }

  /**
   * The type name is compared along with the session, so two nodes carrying equal sessions but
   * different __typename values are unequal.
   */
  class Node(
    val __typename: String,
    val onDeviceChargingSession: OnDeviceChargingSession,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onDeviceChargingSession != other.onDeviceChargingSession) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onDeviceChargingSession.hashCode()
      return result
    }

    override fun toString(): String {
      return "Node(__typename=$__typename, onDeviceChargingSession=$onDeviceChargingSession)"
    }
  }

  /**
   * start and end are always set. onFentaNiaChargingSession and onPublicChargingSession are
   * independent: either, both or neither may be present, so readers must check each.
   */
  class OnDeviceChargingSession(
    val __typename: String,
    val start: Instant,
    val end: Instant,
    val stateOfChargeChange: Double?,
    val stateOfChargeFinal: Double?,
    val energyAdded: EnergyAdded?,
    val cost: Cost?,
    val onFentaNiaChargingSession: OnFentaNiaChargingSession?,
    val onPublicChargingSession: OnPublicChargingSession?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnDeviceChargingSession) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (start != other.start) {
        return false
      }
      if (end != other.end) {
        return false
      }
      if (stateOfChargeChange != other.stateOfChargeChange) {
        return false
      }
      if (stateOfChargeFinal != other.stateOfChargeFinal) {
        return false
      }
      if (energyAdded != other.energyAdded) {
        return false
      }
      if (cost != other.cost) {
        return false
      }
      if (onFentaNiaChargingSession != other.onFentaNiaChargingSession) {
        return false
      }
      if (onPublicChargingSession != other.onPublicChargingSession) {
        return false
      }
      return true
    }

    /**
     * Nine fields fold in declaration order and each absent nullable one contributes 0, so a
     * session with only __typename, start and end set hashes from those three, then is multiplied
     * by 31 six more times.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + start.hashCode()
      result = 31 * result + end.hashCode()
      result = 31 * result + (stateOfChargeChange?.hashCode() ?: 0)
      result = 31 * result + (stateOfChargeFinal?.hashCode() ?: 0)
      result = 31 * result + (energyAdded?.hashCode() ?: 0)
      result = 31 * result + (cost?.hashCode() ?: 0)
      result = 31 * result + (onFentaNiaChargingSession?.hashCode() ?: 0)
      result = 31 * result + (onPublicChargingSession?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnDeviceChargingSession(__typename=$__typename, start=$start, end=$end, stateOfChargeChange=$stateOfChargeChange, stateOfChargeFinal=$stateOfChargeFinal, energyAdded=$energyAdded, cost=$cost, onFentaNiaChargingSession=$onFentaNiaChargingSession, onPublicChargingSession=$onPublicChargingSession)"
    }
  }

  /**
   * Both the problems list and its entries are nullable, so a null list, an empty list and a list
   * holding a single null are three different values under equals.
   */
  class OnFentaNiaChargingSession(
    val type: FentaNiaChargingType,
    val problems: List<Problem?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnFentaNiaChargingSession) {
        return false
      }
      if (type != other.type) {
        return false
      }
      if (problems != other.problems) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (problems?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnFentaNiaChargingSession(type=$type, problems=$problems)"
    }
  }

  /**
   * The error and truncation parts are independent and both must match, so a problem with only an
   * error never equals one with the same error plus a truncation.
   */
  class Problem(
    val __typename: String,
    val onFentaNiaChargingError: OnFentaNiaChargingError?,
    val onFentaNiaChargingTruncation: OnFentaNiaChargingTruncation?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Problem) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onFentaNiaChargingError != other.onFentaNiaChargingError) {
        return false
      }
      if (onFentaNiaChargingTruncation != other.onFentaNiaChargingTruncation) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onFentaNiaChargingError?.hashCode() ?: 0)
      result = 31 * result + (onFentaNiaChargingTruncation?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Problem(__typename=$__typename, onFentaNiaChargingError=$onFentaNiaChargingError, onFentaNiaChargingTruncation=$onFentaNiaChargingTruncation)"
    }
  }

  class OnFentaNiaChargingError(
    val cause: FentaNiaChargingErrorCause,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnFentaNiaChargingError) {
        return false
      }
      if (cause != other.cause) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return cause.hashCode()
    }

    override fun toString(): String {
      return "OnFentaNiaChargingError(cause=$cause)"
    }
  }

  /**
   * Keeps the achievable state of charge before and after the truncation, together with its cause.
   */
  class OnFentaNiaChargingTruncation(
    val truncationCause: FentaNiaChargingTruncationCause,
    val originalAchievableStateOfCharge: Double,
    val achievableStateOfCharge: Double,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnFentaNiaChargingTruncation) {
        return false
      }
      if (truncationCause != other.truncationCause) {
        return false
      }
      // Uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which agrees
      // with Double.hashCode below and keeps equal objects' hashes equal.
      if (originalAchievableStateOfCharge.compareTo(other.originalAchievableStateOfCharge) != 0) {
        return false
      }
      if (achievableStateOfCharge.compareTo(other.achievableStateOfCharge) != 0) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = truncationCause.hashCode()
      result = 31 * result + originalAchievableStateOfCharge.hashCode()
      result = 31 * result + achievableStateOfCharge.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnFentaNiaChargingTruncation(truncationCause=$truncationCause, originalAchievableStateOfCharge=$originalAchievableStateOfCharge, achievableStateOfCharge=$achievableStateOfCharge)"
    }
  }

  /**
   * The location is required, while the operator image URL may be null and then adds 0 to the
   * hash.
   */
  class OnPublicChargingSession(
    val location: String,
    val operatorImageUrl: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnPublicChargingSession) {
        return false
      }
      if (location != other.location) {
        return false
      }
      if (operatorImageUrl != other.operatorImageUrl) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = location.hashCode()
      result = 31 * result + (operatorImageUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnPublicChargingSession(location=$location, operatorImageUrl=$operatorImageUrl)"
    }
  }

  /**
   * The value is nullable but the unit is required, so a record can state its unit without a
   * number; two records with null values are equal only when their units match.
   */
  class EnergyAdded(
    val `value`: Double?,
    val unit: EnergyUnit,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is EnergyAdded) {
        return false
      }
      if (value != other.value) {
        return false
      }
      if (unit != other.unit) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = value?.hashCode() ?: 0
      result = 31 * result + unit.hashCode()
      return result
    }

    override fun toString(): String {
      return "EnergyAdded(value=$value, unit=$unit)"
    }
  }

  /**
   * Both the amount and the currency must match; the same amount in two currencies counts as two
   * different costs.
   */
  class Cost(
    val amount: Double,
    val currency: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Cost) {
        return false
      }
      // Comparing with compareTo keeps equality in line with Double.hashCode: amounts of 0.0 and
      // -0.0 in the same currency are unequal, while two NaN amounts are equal.
      if (amount.compareTo(other.amount) != 0) {
        return false
      }
      if (currency != other.currency) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = amount.hashCode()
      result = 31 * result + currency.hashCode()
      return result
    }

    override fun toString(): String {
      return "Cost(amount=$amount, currency=$currency)"
    }
  }

  /**
   * Every field is nullable, so a PageInfo with nothing set is valid and hashes to 0; a null
   * hasNextPage is distinct from false under equals.
   */
  class PageInfo(
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: Instant?,
    val endCursor: Instant?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PageInfo) {
        return false
      }
      if (hasNextPage != other.hasNextPage) {
        return false
      }
      if (hasPreviousPage != other.hasPreviousPage) {
        return false
      }
      if (startCursor != other.startCursor) {
        return false
      }
      if (endCursor != other.endCursor) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = hasNextPage?.hashCode() ?: 0
      result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
      result = 31 * result + (startCursor?.hashCode() ?: 0)
      result = 31 * result + (endCursor?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
    }
  }
}

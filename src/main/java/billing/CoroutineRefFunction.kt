package billing

import app.money2.Money
import app.refund3.RequestRefundStatus

/** Combines the three latest values into a [Triple]. */
private object CoroutineRefFunction {

  /**
   * The Triple keeps parameter order: flag first, then money, then refund status.
   */
  suspend operator fun invoke(
    value: Boolean,
    money: Money,
    status: RequestRefundStatus,
  ): Triple<Boolean, Money, RequestRefundStatus> = Triple(value, money, status)
}

/*
 * Turns the Konbini payment link query result into a map keyed by payment method.
 */
package billing

import app.energy3.LinkResult
import app.graphql.operations.GetKonbiniPaymentLinkQuery
import app.uri.Uri2

internal fun GetKonbiniPaymentLinkQuery.Data.toBillingLinkMap(): Map<PaymentMethod, LinkResult> =
    buildMap {
        // A missing link or URL leaves the map empty.
        latestKonbiniPaymentLink?.url?.let {
            this[PaymentMethod.Konbini] = LinkResult(Uri2.parse(it))
        }
    }

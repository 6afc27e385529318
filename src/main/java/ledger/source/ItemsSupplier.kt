/*
 * A source of settings destinations that callers invoke like a function.
 */
package ledger.source

import app.settings2.SettingsDestination

interface ItemsSupplier {
    operator fun invoke(): List<SettingsDestination>
}

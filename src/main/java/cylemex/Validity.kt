/*
 * Lists the validity states a reward can have, including Unknown.
 */
package cylemex

enum class Validity {
    Valid,
    Expired,
    Cancelled,
    Pending,
    Unknown,
}

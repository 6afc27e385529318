/*
 * Lists the vendor kinds a reward can name: Shoptopus, Partner, Unknown.
 */
package cylemex

enum class VendorType {
    Shoptopus,
    Partner,
    Unknown,
}

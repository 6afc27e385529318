/*
 * Time granularities are listed from finest to coarsest and then Unknown, so ordinal order follows
 * that sequence.
 */
package usage

enum class ResolutionPeriod {
    HalfHourly,
    Hourly,
    Daily,
    Weekly,
    Monthly,
    Quarterly,
    Unknown
}

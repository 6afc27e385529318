package app.howtoplay

/** The how-to-play screen's resolved texts; see [Strings]. */
internal typealias SnapStrings = Strings

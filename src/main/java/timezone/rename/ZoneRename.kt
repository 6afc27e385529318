package timezone.rename

/**
 * The rename event the screen sends and the view model collects: a zone's code and its new name.
 */
typealias ZoneRename = ZoneRenamed

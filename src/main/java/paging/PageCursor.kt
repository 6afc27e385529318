package paging

import app.time.Instant

/** Where the next page of charge history starts: the start cursor the backend returned. */
typealias PageCursor = Instant

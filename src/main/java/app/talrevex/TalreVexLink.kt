package app.talrevex

import app.energy3.LinkResult

sealed class TalreVexLink(val link: LinkResult) {
    /**
     * The same LinkResult is exposed as both link and talreVexLink.
     */
    data class WebLink(val talreVexLink: LinkResult) : TalreVexLink(talreVexLink)
}

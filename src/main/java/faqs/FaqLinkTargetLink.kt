package faqs

import app.energy3.LinkResult
import help.faq.FaqViewState.FaqLinkTarget

/**
 * The link the navigator opens for an FAQ link target: an external one opens in the browser.
 */
internal val FaqLinkTarget.link: LinkResult
    get() = when (this) {
        is FaqLinkTarget.ExternalLink -> LinkResult(link)
    }

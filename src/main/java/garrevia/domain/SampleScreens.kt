/*
 * Builds two fixed sample screens from domain components and exposes the onboarding one through
 * SampleScreens. mainScreen assembles a component-list screen whose body is a title text, an icon
 * list and a card, with a footer that holds one button. onboardingScreen fills a BeldaTraScreen
 * with body text, terms texts and two action buttons. Both are top-level vals, so on the JVM they
 * are created together in the file's static initializer when either is first read, and are then
 * shared as the same instances. Each run block names its parts as locals and returns the screen as
 * its last expression.
 */
package garrevia.domain

import garrevia.domain.Component.Alignment
import garrevia.domain.sample.CardComponent
import garrevia.domain.Component.DisplayMode
import garrevia.domain.sample.ListComponent
import garrevia.domain.sample.MarkdownTextComponent
import garrevia.domain.sample.MediaComponent
import garrevia.domain.sample.PillButtonComponent
import garrevia.domain.sample.RectangularButtonComponent
import garrevia.domain.sample.TextComponent
import garrevia.domain.Component.TextStyle
import garrevia.domain.Component.Width
import garrevia.domain.sample.Background
import garrevia.domain.sample.BeldaTraScreen
import app.energy3.ExternalLink
import uri.Uri

/**
 * Built once; every read of mainScreen returns this same screen object.
 */
val mainScreen = run {
    // Start-aligned Title1 heading that becomes the first item of the screen.
    val item1 =
        TextComponent(
            id = "text1",
            text = "Title1 Text",
            textStyle = TextStyle.Title1,
            alignment = Alignment.Start,
        )

    // The six rectangular buttons cover each pairing of the two ButtonVariant values with the
    // Filled, Outlined and Text styles, and between them use the Dismiss, OpenLink, OpenDeeplink
    // and BackendEvent actions.
    val rectangularButton1 =
        RectangularButtonComponent(
            id = "button1",
            text = "Primary Filled Button",
            variant = ButtonVariant.Primary,
            display = RectangularButtonComponent.DisplayStyle.Filled,
            action = BackendAction.Dismiss,
        )
    // OpenLink wraps a parsed Uri in ExternalLink, while the OpenDeeplink buttons below pass the
    // link as a plain string.
    val rectangularButton2 =
        RectangularButtonComponent(
            id = "button2",
            text = "Primary Outlined Button",
            variant = ButtonVariant.Primary,
            display = RectangularButtonComponent.DisplayStyle.Outlined,
            action = BackendAction.OpenLink(ExternalLink(Uri.parse("https://www.google.com/"))),
        )
    val rectangularButton3 =
        RectangularButtonComponent(
            id = "button3",
            text = "Primary Text Button",
            variant = ButtonVariant.Primary,
            display = RectangularButtonComponent.DisplayStyle.Text,
            action =
                BackendAction.OpenDeeplink(
                    link =
                        "https://change-this-to-a-valid-deeplink.com"
                ),
        )
    // Uses the same action as button3; only the id, label and variant differ, so the two show the
    // Text style under each variant.
    val rectangularButton4 =
        RectangularButtonComponent(
            id = "button4",
            text = "Secondary Text Button",
            variant = ButtonVariant.Secondary,
            display = RectangularButtonComponent.DisplayStyle.Text,
            action =
                BackendAction.OpenDeeplink(
                    link =
                        "https://change-this-to-a-valid-deeplink.com"
                ),
        )
    // Sends a backend event named by eventId, carrying a single key/value parameter.
    val rectangularButton6 =
        RectangularButtonComponent(
            id = "button6",
            text = "Secondary Filled Button",
            variant = ButtonVariant.Secondary,
            display = RectangularButtonComponent.DisplayStyle.Filled,
            action =
                BackendAction.BackendEvent(
                    eventId = "EVENTID",
                    params = listOf(CyvoNexParam(key = "value", value = "VALUE")),
                ),
        )
    // Completes the Secondary set of Text, Filled and Outlined.
    val rectangularButton7 =
        RectangularButtonComponent(
            id = "button7",
            text = "Secondary Outlined Button",
            variant = ButtonVariant.Secondary,
            display = RectangularButtonComponent.DisplayStyle.Outlined,
            action = BackendAction.Dismiss,
        )

    // Pill buttons take a variant but no display style; both of them dismiss.
    val pillButton1 =
        PillButtonComponent(
            id = "button10",
            text = "Primary Pill Button",
            variant = ButtonVariant.Primary,
            action = BackendAction.Dismiss,
        )
    val pillButton2 =
        PillButtonComponent(
            id = "button11",
            text = "Secondary Pill Button",
            variant = ButtonVariant.Secondary,
            action = BackendAction.Dismiss,
        )

    // The three items show each image and icon combination: image only, image plus icon, and icon
    // only. Passing null is how an item leaves out its image or its icon.
    val list1 =
        ListComponent(
            id = "List2",
            heading = "This is List Heading",
            items =
                listOf(
                    ListComponent.ListItem(
                        id = "item",
                        text = "This is List item1",
                        action = BackendAction.Dismiss,
                        image =
                            MediaComponent.BasicImageMedia(
                                id = "message",
                                altText = "message",
                                url =
                                    "https://cdn.example/icons/icon_calendar.png",
                            ),
                        icon = null,
                    ),
                    ListComponent.ListItem(
                        id = "item2",
                        text = "This is List item2",
                        action = BackendAction.Dismiss,
                        image =
                            MediaComponent.BasicImageMedia(
                                id = "message",
                                altText = "message",
                                url =
                                    "https://cdn.example/icons/icon_calendar.png",
                            ),
                        icon =
                            MediaComponent.BasicImageMedia(
                                id = "icon",
                                altText = "Icon",
                                url =
                                    "https://cdn.example/icons/icon_external_link.png",
                            ),
                    ),
                    ListComponent.ListItem(
                        id = "item3",
                        text = "This is List item3",
                        action = BackendAction.Dismiss,
                        image = null,
                        icon =
                            MediaComponent.BasicImageMedia(
                                id = "icon",
                                altText = "Icon",
                                url =
                                    "https://cdn.example/icons/icon_external_link.png",
                            ),
                    ),
                ),
        )

    // Holds four markdown texts, two plain texts, an image and then all eight buttons, fifteen
    // entries in display order, and becomes the card's children. The explicit Component type
    // argument lets these different classes share one list type; only markdown1 sets an alignment,
    // and the other markdown entries take the constructor default.
    val buttons =
        listOf<Component>(
            MarkdownTextComponent(
                id = "markdown1",
                markdown = "Text that contains **bold**, _italics_",
                textStyle = TextStyle.Body2,
                alignment = Alignment.Center,
            ),
            MarkdownTextComponent(
                id = "markdown2",
                markdown = "Text that contains a [link](www.google.com).",
                textStyle = TextStyle.Body2,
            ),
            MarkdownTextComponent(
                id = "markdown3",
                markdown = "Text that contains an unordered list:\n* Item 1\n* Item 2",
                textStyle = TextStyle.Body2,
            ),
            MarkdownTextComponent(
                id = "markdown4",
                markdown =
                    "Text that contains an ordered list:\n" +
                        "1. Item text Item text Item text Item text\n" +
                        "2. Item text Item text Item text Item text",
                textStyle = TextStyle.Body2,
            ),
            TextComponent(
                id = "text2",
                text = "Body1 text that is start-aligned.",
                textStyle = TextStyle.Body2,
                alignment = Alignment.Start,
            ),
            MediaComponent.ImageMedia(
                id = "image",
                width = Width.Fraction(0.5),
                alignment = Alignment.Center,
                displayMode = DisplayMode.CONTAINED,
                altText = "Cool image",
                url = "https://placehold.co/600x400/000000/FFFFFF/png",
            ),
            TextComponent(
                id = "text2",
                text = "End-aligned body2 text",
                textStyle = TextStyle.Body1,
                alignment = Alignment.End,
            ),
            rectangularButton1,
            rectangularButton2,
            rectangularButton3,
            rectangularButton4,
            rectangularButton6,
            rectangularButton7,
            pillButton1,
            pillButton2,
        )

    // The screen shows the title, then the list, then the card. It has no header, and its footer
    // is a Standard background that allows system insets, leaves fullScreenHeight null and holds
    // only the footer button.
    ComponentListScreen(
        items =
            listOf(
                item1,
                list1,
                CardComponent(id = "card1", children = buttons),
            ),
        header = null,
        footer =
            Background.Standard(
                id = "footer",
                allowSystemInsets = true,
                children =
                    listOf(
                        RectangularButtonComponent(
                            id = "footerButton",
                            text = "Footer Button",
                            variant = ButtonVariant.Primary,
                            display = RectangularButtonComponent.DisplayStyle.Filled,
                            action = BackendAction.Dismiss,
                        )
                    ),
                fullScreenHeight = null,
            ),
    )
}

/**
 * Built once in the same file initializer as mainScreen; SampleScreens.ONBOARDING_SCREEN returns
 * this value.
 */
val onboardingScreen = run {
    // Kotlin accepts the trailing positional true after named arguments only because each named
    // argument sits in its own position, so true fills the fourth constructor parameter.
    val bodyContent1 =
        MarkdownTextComponent(
            id = "id",
            markdown = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin sed interdum massa. Cras vulputate mauris ac pulvinar vehicula.",
            textStyle = TextStyle.Title4,
            true,
        )
    // Second body paragraph; together with bodyContent1 it forms mainContent, in that order.
    val bodyText2 =
        MarkdownTextComponent(
            id = "id",
            markdown = "Duis volutpat sem in aliquet fermentum. Nulla facilisi. Nam efficitur rutrum felis, eu tincidunt enim tincidunt pharetra. Aenean porta ligula pharetra ligula finibus, sed dictum metus pharetra. Praesent sed facilisis massa, eget congue nunc. Aliquam rutrum magna tortor, et vehicula nisl tempus ac. Vestibulum ante ipsum primis in faucibus orci luctus et ultrices posuere cubilia curae; Orci varius natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus.",
            textStyle = TextStyle.Body2,
        )
    // Both action buttons use the Primary variant and the Close action, so only the display style
    // sets them apart: Filled here and Outlined below.
    val primaryButton =
        RectangularButtonComponent(
            id = "agree_and_continue",
            text = "Agree and continue",
            variant = ButtonVariant.Primary,
            display = RectangularButtonComponent.DisplayStyle.Filled,
            action = BackendAction.Close,
        )
    val secondaryButton =
        RectangularButtonComponent(
            id = "check_my_rates",
            text = "Check my rates",
            variant = ButtonVariant.Primary,
            display = RectangularButtonComponent.DisplayStyle.Outlined,
            action = BackendAction.Close,
        )

    // The element type is fixed to Component.MarkdownText, so each entry must be one; the first
    // entry writes its links in markdown [label](url) form.
    val termsTexts =
        listOf<Component.MarkdownText>(
            MarkdownTextComponent(
                id = "id",
                markdown = "I agree with the [terms and conditions](https://www.google.com/) as well as these other [terms and conditions](https://google.com/)",
                textStyle = TextStyle.Body2,
            ),
            MarkdownTextComponent(
                id = "id2",
                markdown = "More terms",
                textStyle = TextStyle.Body2,
            )
        )

    // Puts the title, a null header, the two body paragraphs, both terms texts and the two buttons
    // built above into a single onboarding screen.
    BeldaTraScreen(
        screenId = "OnboardingScreen",
        title = "Check to Continue",
        header = null,
        mainContent = listOf(bodyContent1, bodyText2),
        termsTexts = termsTexts,
        primaryActionButton = primaryButton,
        secondaryActionButton = secondaryButton,
    )
}

/** The sample screens by name, for previews of the screens that draw them. */
object SampleScreens {
    /**
     * A getter with no backing field that returns the top-level onboardingScreen; if nothing has
     * read the file's values yet, this read also triggers building mainScreen.
     */
    val ONBOARDING_SCREEN get() = onboardingScreen
}

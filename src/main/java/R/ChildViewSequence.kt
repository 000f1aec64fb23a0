package R

import android.view.View
import android.view.ViewGroup

/**
 * Yields the root view first, then every view below it.
 */
internal class ChildViewSequence(private val rootView: View) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        yield(rootView)
        // Any other view yields only itself.
        if (rootView is ViewGroup) {
            yieldAll(rootView.childViewsBlock())
        }
    }.iterator()
}

// Every view below this group, each child followed by the views below it.
private fun ViewGroup.childViewsBlock(): Sequence<View> =
    (0 until childCount).asSequence().flatMap { ChildViewSequence(getChildAt(it)) }

/*
 * Returns the one layout id it was built with, whatever the item or index.
 */
package evteren.ui.activity

class FastPrintLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, idx: Int) = layout
}

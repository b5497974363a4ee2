/*
 * Layout selector that ignores item and position, always returning its stored layout id.
 */
package evteren.ui.activity

class FastPrintLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, idx: Int) = layout
}

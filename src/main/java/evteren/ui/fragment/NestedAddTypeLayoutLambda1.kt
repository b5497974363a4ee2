package evteren.ui.fragment

/** Layout resolver for a nested 'addType' registration in MineFragment.initView. */
class NestedAddTypeLayoutLambda1(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Always yields the fixed layout; item and index are not consulted.
     */
    override fun invoke(o: Any, index: Int): Int {
        return layout
    }
}

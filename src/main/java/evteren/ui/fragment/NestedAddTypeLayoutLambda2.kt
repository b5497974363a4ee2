package evteren.ui.fragment

/** Layout resolver for a nested 'addType' registration in MineFragment.initView. */
class NestedAddTypeLayoutLambda2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Item and index are ignored; the stored layout is always returned.
     */
    override fun invoke(o: Any, index: Int): Int {
        return layout
    }
}

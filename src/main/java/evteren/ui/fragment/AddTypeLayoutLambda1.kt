package evteren.ui.fragment

/** Layout resolver for an 'addType' registration in MineFragment.initView. */
class AddTypeLayoutLambda1(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Returns the same layout for every item, ignoring item and position.
     */
    override fun invoke(o: Any, index: Int): Int {
        return layout
    }
}

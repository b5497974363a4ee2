package evteren.ui.fragment

/** Layout resolver for an 'addType' registration in MineFragment.initView. */
class AddTypeLayoutLambda2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Every item maps to the one layout given, whatever its position.
     */
    override fun invoke(o: Any, index: Int): Int {
        return layout
    }
}

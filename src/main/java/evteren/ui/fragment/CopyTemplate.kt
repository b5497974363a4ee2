/*
 * Finds an unused name for a copy of a recently used template, then shows an input dialog and
 * copies the template through the view model. Each name check counts matching RecentlyUseInfo rows
 * on the IO dispatcher. The caller's holders are updated in place, so it sees the final index and
 * name.
 */
package evteren.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.withIO
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.litepal.LitePal

fun HomeFragment.copyTemplateWithName(
    checkTemplateName : Ref.BooleanRef,
    copyIndex : Ref.IntRef,
    newName : Ref.ObjectRef<String>,
    info : RecentlyUseInfo
){
    lifecycleScope.launch {
        // Checks the starting name in newName first; withIO keeps the database count off the main
        // thread.
        checkTemplateName.element = withIO {
            checkTemplateNameUsed(newName)
        }
        // 查找复制后的模板名称是否存在
        while (checkTemplateName.element) {
            // Each suffix is built from info.name, not from the last candidate. For example, with
            // index 0 and "Tag" taken, this tries "Tag_1", then "Tag_2", until a count is zero.
            // info.name must be non-null once a clash is found.
            copyIndex.element++
            newName.element = info.name!! + "_" + copyIndex.element
            checkTemplateName.element = withIO {
                checkCopiedTemplateNameUsed(newName)
            }
        }
        // If the fragment is no longer attached to an activity, no dialog appears.
        activity?.let { activity ->
            val title = requireContext().getString(R.string.base_copy)
            ActivityUtils.showInputTip(
                activity, title, { name ->
                    val template =
                        GsonUtils.fromJson(
                            info.data,
                            TemplateInfoNew::class.java
                        )
                    // The copy uses the name confirmed in the dialog, which starts as the free
                    // name but may be edited. If parsing info.data gives null, nothing is copied.
                    template?.let {
                        val id = template.id.toString()
                        val parentId = template.parent_id.toString()
                        val remark = template.remark
                        templateViewModel.copyTemplateInfo(
                            id,
                            parentId,
                            remark,
                            name
                        )
                    }
                },
                {},
                newName.element
            )
        }
    }
}

/** Whether a stored history entry already has the name held in [name]. */
private fun checkTemplateNameUsed(name: Ref.ObjectRef<String>): Boolean =
    LitePal.where("name = ?", name.element).count(RecentlyUseInfo::class.java) > 0

/** The same check for a copy's numbered name. */
private fun checkCopiedTemplateNameUsed(name: Ref.ObjectRef<String>): Boolean = checkTemplateNameUsed(name)

package com.allavio.base.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.respository.ResourceRepository
import hprt.com.evteren.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.guide.GuideLayer
import per.goweii.layer.guide.ktx.onClick

/**
 * First-use guides: a dimmed screen with one view lit and a tip next to it; the tip's
 * "cl_ickable_area" view closes it. Also the addresses of the tutorial and the common questions.
 */
object GuideUtils {

    interface OnGuideListener {
        fun onDismiss() {}
    }

    /** Guides now on screen, by name, so one is not shown twice. */
    @JvmStatic
    val map = HashMap<String, Layer>()

    private const val KEY_TUTORIAL = "Tips_Tutorial"
    private const val KEY_COMMON_PROBLEM = "Tips_CommonProblem"

    @JvmStatic
    fun showConnectGuide(context: Context, target: View, onDone: () -> Unit) {
        showTip(context, target, R.layout.guide_connect_tip, "showConnectGuide", onDone)
    }

    @JvmStatic
    fun showPrintFunGuide(context: Context, target: View, onDone: () -> Unit) {
        showTip(context, target, R.layout.guide_print_fun_tip, "showPrintFunGuide", onDone)
    }

    @JvmStatic
    fun showAddGuide(context: Context, target: View, onDone: () -> Unit) {
        showTip(context, target, R.layout.guide_add_tip, "showAddGuide", onDone)
    }

    @JvmStatic
    fun showTemplateDetailGuide(context: Context, target: View, onDone: () -> Unit) {
        showTip(context, target, R.layout.guide_template_detail_tip, "showTemplateDetailGuide", onDone)
    }

    @JvmStatic
    fun showTemplateDetailGuide2(context: Context, target: View, onDone: () -> Unit) {
        showTip(context, target, R.layout.guide_template_detail_tip_2, "showTemplateDetailGuide2", onDone)
    }

    @JvmStatic
    fun showMyDeviceGuide(context: Context, target: View, onDone: () -> Unit): Layer? =
        showTip(context, target, R.layout.guide_my_device_tip, "showMyDeviceGuide", onDone)

    /** Lets the user pick print history or local labels; [onSelect] gets the id picked. */
    @JvmStatic
    fun showHistoryGuide(context: Context, target: View, onSelect: (Int) -> Unit) {
        if (map.containsKey("showHistoryGuide")) return
        val mapping = GuideLayer.Mapping()
            .setTargetView(target)
            .setGuideView(R.layout.guide_history_tip)
            .setHorizontalAlign(GuideLayer.Align.Horizontal.ALIGN_PARENT_RIGHT)
            .setVerticalAlign(GuideLayer.Align.Vertical.BELOW)
            .setCornerRadius(12f)
        for (id in intArrayOf(R.id.tvHistory, R.id.tvLocal)) {
            mapping.onClick(id) { layer, _ ->
                map.remove("showHistoryGuide")
                layer.dismiss()
                onSelect(id)
            }
        }
        show(context, "showHistoryGuide", mapping)
    }

    /** The editor's insert guide; it is shown once. */
    @JvmStatic
    fun showEditInsertGuide(context: Context, target: View, layoutId: Int, listener: OnGuideListener) {
        showLayout(context, target, layoutId, "editInsertGuideStatus", listener)
    }

    @JvmStatic
    fun showEditInsertGuide2(context: Context, target: View, layoutId: Int, listener: OnGuideListener) {
        showLayout(context, target, layoutId, "editInsertGuideStatus2", listener)
    }

    @JvmStatic
    fun showGuide(context: Context, target: View, layoutId: Int, listener: OnGuideListener): GuideLayer? =
        showLayout(context, target, layoutId, null, listener)

    @JvmStatic
    fun getTutorialUrl(activity: FragmentActivity, onResult: (BannerData) -> Unit) {
        getBanner(activity, KEY_TUTORIAL, onResult)
    }

    @JvmStatic
    fun getCommonProblemUrl(activity: FragmentActivity, onResult: (BannerData) -> Unit) {
        getBanner(activity, KEY_COMMON_PROBLEM, onResult)
    }

    private fun getBanner(activity: FragmentActivity, key: String, onResult: (BannerData) -> Unit) {
        val repository = KoinJavaComponent.get<ResourceRepository>(ResourceRepository::class.java)
        activity.lifecycleScope.launch {
            repository.getBannerData(App.userEntity.value?.userId ?: "", key)
                .catch { KLogger.e(it.message) }
                .collect { if (it.success && it.data != null) onResult(it.data) }
        }
    }

    /** A guide with its tip layout; the stored [name] keeps it from being shown twice at once. */
    private fun showTip(context: Context, target: View, layoutId: Int, name: String, onDone: () -> Unit): Layer? {
        if (map.containsKey(name)) return map[name]
        val mapping = GuideLayer.Mapping()
            .setTargetView(target)
            .setGuideView(layoutId)
            .setHorizontalAlign(GuideLayer.Align.Horizontal.CENTER)
            .setVerticalAlign(GuideLayer.Align.Vertical.BELOW)
            .setCornerRadius(12f)
            .onClick(R.id.cl_ickable_area) { layer, _ ->
                map.remove(name)
                layer.dismiss()
                onDone()
            }
        return show(context, name, mapping)
    }

    private fun showLayout(context: Context, target: View, layoutId: Int, shownKey: String?, listener: OnGuideListener): GuideLayer? {
        val name = "guide_$layoutId"
        if (map.containsKey(name)) return map[name] as? GuideLayer
        val mapping = GuideLayer.Mapping()
            .setTargetView(target)
            .setGuideView(layoutId)
            .setHorizontalAlign(GuideLayer.Align.Horizontal.CENTER)
            .setVerticalAlign(GuideLayer.Align.Vertical.BELOW)
            .setCornerRadius(12f)
            .onClick(R.id.cl_ickable_area) { layer, _ ->
                map.remove(name)
                shownKey?.let { SPreferencesUtils.getInstance().putBoolean(it, true) }
                layer.dismiss()
                listener.onDismiss()
            }
        return show(context, name, mapping)
    }

    private fun show(context: Context, name: String, mapping: GuideLayer.Mapping): GuideLayer {
        val layer = GuideLayer(context).addMapping(mapping).setAnimator(AnimStyle.ALPHA)
        map[name] = layer
        layer.show()
        return layer
    }
}

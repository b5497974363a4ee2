// Stand-in for the Layer library's Kotlin helpers (per.goweii.layer.guide.ktx): onClick on a guide mapping.
package per.goweii.layer.guide.ktx

import android.view.View
import per.goweii.layer.guide.GuideLayer

fun GuideLayer.Mapping.onClick(viewId: Int, block: (layer: GuideLayer, view: View) -> Unit): GuideLayer.Mapping =
    addOnClickListener(viewId) { layer, view -> block(layer, view) }

package evteren.ui.adapter

import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * Image loader of the picture viewer, showing placeholderRes while a picture loads.
 */
class CustomGlideImageLoader(placeholderRes: Int) : SmartGlideImageLoader(placeholderRes)

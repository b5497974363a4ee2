package evteren.mine.data.bean

import android.net.Uri

/**
 * One tile of the feedback pictures: itemType 1 a picked picture, 2 the add tile.
 */
class ProblemImage {
    var itemType: Int = 1
    var imagePath: String = ""
    var imageUri: Uri? = null
}

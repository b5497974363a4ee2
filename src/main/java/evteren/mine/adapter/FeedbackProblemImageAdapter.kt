/*
 * Lists feedback pictures from a list owned by the caller and picks each row's layout from the
 * item's itemType. Add and delete taps go to the listener given through setOnOperationListener.
 * The adapter only reads the list, so the listener's owner must edit it and send the notify calls.
 */
package evteren.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evteren.mine.data.bean.ProblemImage
import hprt.com.evteren.R

/**
 * The feedback pictures: picked pictures with a delete mark, and the add tile (itemType 2).
 */
class FeedbackProblemImageAdapter(private val images: List<ProblemImage>) :
    RecyclerView.Adapter<FeedbackProblemImageAdapter.Holder>() {

    interface OnOperationListener {
        fun addImage()
        fun deleteImage(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var listener: OnOperationListener? = null

    fun setOnOperationListener(listener: OnOperationListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int = images[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Any itemType other than 2, such as 1, gets the picture layout.
        val layout = if (viewType == 2) R.layout.user_item_problem_add else R.layout.user_item_problem_image
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (images[position].itemType == 2) {
            // The add tile binds no picture; only its click is wired.
            holder.itemView.setOnClickListener { listener?.addImage() }
            return
        }
        val image = holder.itemView.findViewById<ImageView>(R.id.user_iv_problem_image)
        Glide.with(image).load(images[position].imagePath).into(image)
        holder.itemView.findViewById<View>(R.id.user_iv_problem_delete).setOnClickListener {
            // The position is read at tap time, so after earlier rows are removed the index is the
            // current one. It is -1 (NO_POSITION) if the row is no longer bound.
            listener?.deleteImage(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = images.size
}

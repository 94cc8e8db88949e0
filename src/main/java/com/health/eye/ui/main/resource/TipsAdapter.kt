/*
 * Binds a fixed list of TipItem entries into grid cells, each showing an image, a title and a
 * description. A single optional listener, set through setOnItemClickListener, is called when a
 * cell's layout is clicked, and it receives the cell view, the position and the item.
 */
package com.health.eye.ui.main.resource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.eye.R
import com.william.widget.RoundImageView

class TipsAdapter(private val tipsList: List<TipItem>) : RecyclerView.Adapter<TipsAdapter.ViewHolder>() {

    /**
     * Stays null until set; until then, taps on a cell have no effect.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: TipItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.eye_story_grid_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tipsList[position]
        holder.imageView.setImageResource(item.imageResId)
        holder.titleText.text = item.title
        holder.descText.text = item.description
        holder.layout.setOnClickListener {
            // The position and item are captured at bind time, so a click reports the values the
            // cell was last bound with.
            listener?.onItemClick(holder.itemView, position, item)
        }
    }

    override fun getItemCount(): Int = tipsList.size

    /**
     * Looks up each child view once per inflated cell, so rebinding a recycled cell does no
     * further findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: RoundImageView = itemView.findViewById(R.id.iv_story_pic)
        val titleText: TextView = itemView.findViewById(R.id.tv_tile)
        val descText: TextView = itemView.findViewById(R.id.tv_desc)
        val layout: View = itemView.findViewById(R.id.item_layout)
    }
}

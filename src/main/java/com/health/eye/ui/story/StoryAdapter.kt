/*
 * Shows a fixed list of StoryData rows in a RecyclerView and opens a story in WebActivity when its
 * row is tapped. A tap first notifies the optional OnItemClickListener. Then, if the host activity
 * has been assigned, it starts WebActivity with the story's title and its description flagged as
 * rich text. The activity field is also the Glide context for cover images.
 */
package com.health.eye.ui.story

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.health.eye.R
import com.health.eye.ui.protocol.WebActivity

class StoryAdapter(private val dataList: List<StoryData>) :
    RecyclerView.Adapter<StoryAdapter.ViewHolder>() {

    /**
     * Set through setOnItemClickListener and null until then; taps still open WebActivity without
     * it.
     */
    private var listener: OnItemClickListener? = null
    var activity: Activity? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, data: StoryData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_picture)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val descText: TextView = itemView.findViewById(R.id.tv_desc)
        val layout: LinearLayout = itemView.findViewById(R.id.item_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_story_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.titleText.text = item.title
        holder.descText.text = item.description
        activity?.let {
            // A null or empty image URL shows the story_holder placeholder instead.
            if (item.imageUrl.isNullOrEmpty()) {
                holder.imageView.setImageResource(R.mipmap.story_holder)
            } else {
                Glide.with(it).load(item.imageUrl).into(holder.imageView)
            }
        }
        // The position and item are captured at bind time, so the click reports the row as it was
        // last bound.
        holder.layout.setOnClickListener { view ->
            listener?.onItemClick(view, position, item)
            activity?.let {
                val intent = Intent(it, WebActivity::class.java)

                // The description travels under the data key next to the title, and putExtras
                // merges these with the isRichText flag already set on the intent.
                val bundle = Bundle()
                bundle.putString("title", item.title)
                bundle.putString("data", item.description)
                intent.putExtra("isRichText", true)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size
}

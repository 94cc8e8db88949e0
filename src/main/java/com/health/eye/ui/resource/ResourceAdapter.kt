/*
 * Binds a fixed list of ResourceData items to rows in a RecyclerView, filling each row's title,
 * description, like count, price and share-count line from its item. The host must assign activity
 * before binding, because it is the context for both the Glide image loads and the
 * PayInfoBottomDialog that each row's get button opens with that row's item.
 */
package com.health.eye.ui.resource

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.health.eye.R
import com.health.eye.ui.resource.dialog.PayInfoBottomDialog

class ResourceAdapter(private val dataList: List<ResourceData>) :
    RecyclerView.Adapter<ResourceAdapter.ViewHolder>() {

    /**
     * Nullable host; while it is null, rows get no image set and the get button does nothing.
     */
    var activity: Activity? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_picture)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val tvLike: TextView = itemView.findViewById(R.id.tv_like)
        val descText: TextView = itemView.findViewById(R.id.tv_desc)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val shareText: TextView = itemView.findViewById(R.id.tv_share)
        val getBtn: TextView = itemView.findViewById(R.id.tv_get)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_resource_layout2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.titleText.text = item.title
        holder.descText.text = item.description
        holder.tvLike.text = "${item.like} 人获得"
        holder.priceText.text = "￥${item.price}"
        holder.shareText.text = "分享${item.shareNumber}位好友可免费获取"
        activity?.let {
            // A null or empty URL shows the bundled placeholder instead of starting a network
            // load.
            if (item.imageUrl.isNullOrEmpty()) {
                holder.imageView.setImageResource(R.mipmap.resource_temp)
            } else {
                Glide.with(it).load(item.imageUrl).into(holder.imageView)
            }
        }
        // Each bind replaces the listener, so a recycled row always opens the dialog for the item
        // it currently shows.
        holder.getBtn.setOnClickListener {
            activity?.let {
                PayInfoBottomDialog(it, item).show()
            }
        }
    }

    override fun getItemCount(): Int = dataList.size
}

/*
 * Feeds ViewPager2 a text banner that appears endless: it reports Int.MAX_VALUE pages and wraps
 * each bound position onto the list with a modulo, so every page index maps to a real entry.
 */
package com.health.eye.ui.main.practice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.eye.R

/**
 * 轮播图适配器
 */
class TextBannerAdapter(private val dataList: List<TextBanner>) :
    RecyclerView.Adapter<TextBannerAdapter.TextBannerViewHolder>() {

    /**
     * Looks up the title and content views once per holder, so binding only has to set text.
     */
    inner class TextBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_banner, parent, false)
        return TextBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextBannerViewHolder, position: Int) {
        // 实现无限轮播循环
        val realPosition = position % dataList.size
        val data = dataList[realPosition]
        holder.tvTitle.text = data.title
        holder.tvContent.text = data.content
    }

    /**
     * An empty list gives 0 pages, which also keeps the modulo in onBindViewHolder from dividing
     * by zero.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 0 else Int.MAX_VALUE
}

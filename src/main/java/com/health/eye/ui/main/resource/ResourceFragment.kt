/*
 * Shows a banner with a button that opens a resource list, above a two-column grid of four fixed
 * tips, where the first two tips open other screens. onCreateView inflates the binding, caches
 * child views by id, and then fills the banner and the grid in that order. The binding is cleared
 * in onDestroyView, so the view hierarchy is only reachable between those two callbacks.
 */
package com.health.eye.ui.main.resource

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.eye.R
import com.health.eye.databinding.FragmentResourceBinding
import com.health.eye.ui.resource.ResourceListActivity
import com.health.eye.ui.story.ContributeActivity
import com.health.eye.ui.story.StoryListActivity
import com.william.widget.RoundImageView

class ResourceFragment : Fragment() {

    private var _binding: FragmentResourceBinding? = null

    /**
     * These cached views stay null until initViews runs, so every use below goes through a safe
     * call.
     */
    private var bannerPic: RoundImageView? = null
    private var bannerTitle: TextView? = null
    private var bannerDesc: TextView? = null
    private var tvGetResource: TextView? = null
    private var mGridView: RecyclerView? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val resourceViewModel =
            ViewModelProvider(this).get(ResourceViewModel::class.java)

        _binding = FragmentResourceBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must run before the two setup calls, because both read the fields it fills; if it ran
        // later, their safe calls would silently do nothing.
        initViews(root)
        setupBanner()
        setupTipsRecyclerView()

        return root
    }

    private fun initViews(root: View) {
        bannerPic = root.findViewById(R.id.iv_banner)
        bannerTitle = root.findViewById(R.id.tv_banner_title)
        bannerDesc = root.findViewById(R.id.tv_banner_desc)
        tvGetResource = root.findViewById(R.id.btn_get_resource)
        mGridView = root.findViewById(R.id.recycler_view_tips)
    }

    private fun setupBanner() {
        bannerPic?.setImageResource(R.mipmap.top_res)
        bannerTitle?.text = "超过50G眼科保健资源汇总"
        bannerDesc?.text = "都可以通过付费或分享免费获取"
        // Tapping this view starts ResourceListActivity from the hosting activity.
        tvGetResource?.setOnClickListener{
            val intent = Intent(activity, ResourceListActivity::class.java)
            startActivity(intent);
        }
    }

    private fun setupTipsRecyclerView() {
        // The banner and tip texts are hard-coded, and all four tips share one placeholder image.
        val tipsList = listOf(
            TipItem("我的护眼小故事", "投稿一经采纳，将获得价值99元的健康大礼包", R.mipmap.eye_story_holder),
            TipItem("欢迎投稿", "投稿一经采纳，将获得价值99元的健康大礼包", R.mipmap.eye_story_holder),
            TipItem("护眼的营养学知识", "投稿一经采纳，将获得价值99元的健康大礼包", R.mipmap.eye_story_holder),
            TipItem("什么是干眼症", "投稿一经采纳，将获得价值99元的健康大礼包", R.mipmap.eye_story_holder)
        )

        val adapter = TipsAdapter(tipsList)
        adapter.setOnItemClickListener(
            object : TipsAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int, item: TipItem) {
                    // The action is chosen by adapter position: 0 opens StoryListActivity and 1
                    // opens ContributeActivity, while the tips at positions 2 and 3 do nothing.
                    when (position) {
                        0 -> {
                            startActivity(Intent(activity, StoryListActivity::class.java))
                        }
                        1 -> {
                            startActivity(Intent(activity, ContributeActivity::class.java))
                        }
                        else -> {}
                    }
                }
            }
        )
        // A span count of 2 lays out the four tips as two rows of two cells.
        mGridView?.layoutManager = GridLayoutManager(context, 2)
        mGridView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later read of binding
        // throws.
        _binding = null
    }
}

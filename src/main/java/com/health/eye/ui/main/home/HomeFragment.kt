/*
 * Shows a label that first displays HomeViewModel's text and opens MainActivity3 when tapped.
 * GyroscopeOrientationHelper then rewrites the label with horizontal, vertical or unknown status
 * through onOrientationChanged. The helper is built and initialized with the view, receives
 * orientation updates only between onResume and onPause, and is released in onDestroyView.
 */
package com.health.eye.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.health.eye.MainActivity3
import com.health.eye.databinding.FragmentHomeBinding
import com.health.eye.util.GyroscopeOrientationHelper

class HomeFragment : Fragment(), GyroscopeOrientationHelper.OrientationListener {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume and onPause use
     * it.
     */
    private lateinit var orientationHelper: GyroscopeOrientationHelper

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val homeViewModel =
                ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textHome
        // Tapping the label opens MainActivity3 from the host activity.
        textView.setOnClickListener {
            val intent = Intent(activity, MainActivity3::class.java)
            startActivity(intent)
        }
        // Tied to the view lifecycle, so updates stop once onDestroyView has cleared the binding.
        homeViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        // 初始化陀螺仪助手
        orientationHelper = GyroscopeOrientationHelper(context!!).apply {
            initialize()
            // Registered after initialize, with this fragment as the receiver of orientation
            // changes.
            setOrientationListener(this@HomeFragment)
        }
        return root
    }

    /**
     * Writes through binding, which throws once _binding is null; listening is stopped in onPause,
     * before onDestroyView clears it. An orientation update replaces the view model's label text.
     */
    override fun onOrientationChanged(orientation: GyroscopeOrientationHelper.DeviceOrientation) {
        // 更新 UI
        when(orientation){
            GyroscopeOrientationHelper.DeviceOrientation.HORIZONTAL -> {
                binding.textHome.text = "处于水平状态"
            }
            GyroscopeOrientationHelper.DeviceOrientation.VERTICAL -> {
                binding.textHome.text = "处于垂直状态"
            }else -> {
                binding.textHome.text = "未知状态"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopListening in onPause, so updates arrive only while the fragment is
        // resumed.
        orientationHelper.startListening()
    }

    override fun onPause() {
        super.onPause()
        orientationHelper.stopListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs each time the view is destroyed; a new helper is built the next time onCreateView
        // runs.
        orientationHelper.release()
    }
}

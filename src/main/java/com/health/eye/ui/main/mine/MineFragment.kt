/*
 * Builds the profile screen. onCreateView gets a MineViewModel, inflates the layout binding and
 * observes the vip flag to switch the badge, the background and the usage panel, then fills the
 * version label and attaches the click listeners. The buttons open in-app web pages, feedback, an
 * update check, a share sheet or the store listing, or show an exit confirmation that ends the
 * process. The binding exists only between onCreateView and onDestroyView, so any work that
 * touches the view must happen inside that window.
 */
package com.health.eye.ui.main.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.health.eye.R
import com.health.eye.constant.Constants
import com.health.eye.databinding.FragmentMineBinding
import com.health.eye.service.ReminderService
import com.health.eye.ui.feedback.FeedbackActivity
import com.health.eye.ui.protocol.WebActivity
import com.health.eye.update.UpdateConfig
import com.health.eye.util.ShareUtils
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker
import kotlin.system.exitProcess

class MineFragment : Fragment() {

    private var meViewModel: MineViewModel? = null

    private var _binding: FragmentMineBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so the vip state survives
        // configuration changes while the fragment lives.
        meViewModel =
            ViewModelProvider(this).get(MineViewModel::class.java)

        _binding = FragmentMineBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, when binding
        // would throw on the null _binding. LiveData also delivers the current value on subscribe,
        // so the initial false paints the ordinary-user state at once.
        meViewModel?.vip?.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvUserType.text = "会员用户"
                binding.ivUserType.setImageResource(R.mipmap.vip_enable)
                binding.layoutExclusive.setBackgroundResource(R.mipmap.vip_info_bg)
                // Members hide the usage info panel, and ordinary users see it.
                binding.useInfoLayout.visibility = View.GONE
            } else {
                binding.tvUserType.text = "普通用户"
                binding.ivUserType.setImageResource(R.mipmap.vip_disable)
                binding.layoutExclusive.setBackgroundResource(R.mipmap.normal_info_bg)
                binding.useInfoLayout.visibility = View.VISIBLE
            }
        }
        // Both calls come after _binding is set because they read the binding.
        getAppInfo()
        addListener()
        return root
    }

    //获取App信息
    private fun getAppInfo() {
        try{
            // If context is null, packageInfo is null and the label shows the text null. A missing
            // package throws instead, which the catch absorbs and leaves the label unchanged.
            val packageInfo = context?.packageName?.let {context?.packageManager?.getPackageInfo(it, 0) }
            binding.tvVersion.text = "当前版本："+packageInfo?.versionName
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //添加监听
    private fun addListener() {
        // The listeners use _binding?. so that each call becomes a no-op once the view is gone.
        _binding?.buttonAgreement?.setOnClickListener {
            goWebview("用户协议","https://www.baidu.com")
        }
        _binding?.buttonLogout?.setOnClickListener {
            val commonDialog = CommonDialog(requireContext())
            commonDialog.setTitleString("退出")
            commonDialog.setContentString("确定要退出App吗？")
            // On confirm the dialog is dismissed first, then the host activity is finished and the
            // reminder service stopped, and exitProcess(0) ends the whole process. The catch only
            // covers exceptions thrown before exitProcess.
            commonDialog.setSureClickListener {
                commonDialog.dismiss()
                try {
                    if (activity != null) {
                        activity?.finish()
                        ReminderService.stopService(activity)
                    }
                    exitProcess(0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            commonDialog.show()
        }
        _binding?.buttonHelp?.setOnClickListener {
            goWebview("使用帮助","https://www.baidu.com")
        }
        _binding?.buttonPrivacy?.setOnClickListener {
            goWebview("隐私协议","https://www.baidu.com")
        }
        _binding?.buttonInvite?.setOnClickListener {  }
        _binding?.buttonFeedback?.setOnClickListener {  //意见反馈
            val intent = Intent(activity, FeedbackActivity::class.java)
            startActivity(intent)

        }
        _binding?.buttonUpdate?.setOnClickListener { //检测更新
            // The checker overrides only noNewVersion, to toast that the app is already the latest
            // version. The before and after hooks just call super.
            UpdateConfig.checkUpdate(context,
                Constants.URL.APP_CHECK_UPDATE,object : DefaultUpdateChecker() {
                    override fun onBeforeCheck() {
                        super.onBeforeCheck()
                    }

                    override fun noNewVersion(throwable: Throwable) {
                        // 显示没有新版本
                        ToastUtils.showShort("当前已经是最新版本")
                    }

                    override fun onAfterCheck() {
                        super.onAfterCheck()

                    }
                })
        }
        _binding?.buttonShare?.setOnClickListener { //分享给好友
            val path = "https://example.com/resource/1"
            // With a null context, appName is null and the title reads it as null.
            val appName = context?.resources?.getString(R.string.app_name)
            val title = "欢迎使用$appName"
            ShareUtils.shareWithContent(context,title,"20-20-20眼睛放松由美国眼科学会制订并广泛应用于全球，快来下载app体验吧。",path)

        }
        _binding?.buttonRate?.setOnClickListener { goToAppMarket() }  //应用市场评分
        _binding?.buttonOpenVip?.setOnClickListener {  }
    }

    //去应用市场
    private fun goToAppMarket() {
        try {
            val uri = Uri.parse("market://details?id=" + context?.packageName)
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK opens the store in its own task rather than on top of this app's back
            // stack.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(marketIntent)
        } catch (e:ActivityNotFoundException) {
            ToastUtils.showShort("您尚未安装应用市场，无法进行评分")
        }
    }

    //加载网页
    private fun goWebview(title:String,url:String) {
        val intent = Intent(activity, WebActivity::class.java)
        val bundle = Bundle()
        // The receiving screen must read the same title and url keys.
        bundle.putString("title",title)
        bundle.putString("url",url)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the view tree. After
        // this, binding throws.
        _binding = null
    }
}

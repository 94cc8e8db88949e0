/*
 * Turns a layout resource id plus its inflated root view into the matching data-binding
 * implementation for the app's eleven data-bound layouts. getDataBinder finds the layout name by
 * scanning two parallel arrays, requires the root's tag to equal "layout/<name>_0", then builds
 * the *BindingImpl through an if-chain. getLayoutId walks the same arrays in reverse, from a tag
 * string back to an id. convertBrIdToString names the variable ids that the Impl classes'
 * setVariable accepts.
 */
package androidx.databinding;

import android.view.View;

import com.health.eye.R;
import com.health.eye.databinding.ActivityLoginBindingImpl;
import com.health.eye.databinding.ActivityPracticeVideoBindingImpl;
import com.health.eye.databinding.ActivityPsdResetBindingImpl;
import com.health.eye.databinding.ActivityQuizBindingImpl;
import com.health.eye.databinding.ActivityRegisterBindingImpl;
import com.health.eye.databinding.ActivityResourceListBindingImpl;
import com.health.eye.databinding.ActivityStoryListBindingImpl;
import com.health.eye.databinding.ActivitySurveyResultBindingImpl;
import com.health.eye.databinding.ActivitySurveyStartBindingImpl;
import com.health.eye.databinding.ActivityWebviewBindingImpl;
import com.health.eye.databinding.FragmentRelaxBindingImpl;

/**
 * The mapper DataBindingUtil instantiates by name: maps each data-binding layout of the app to its
 * *BindingImpl. Its layouts carry android:tag="layout/<name>_0" on their root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Parallel to LAYOUT_IDS: entry i here names the layout whose id is LAYOUT_IDS[i], so both
     * arrays must change together at the same index. A new id also needs its own branch in
     * getDataBinder, or it falls through to null.
     */
    private static final String[] LAYOUT_NAMES = {"activity_login", "activity_practice_video",
            "activity_psd_reset", "activity_quiz", "activity_register", "activity_resource_list",
            "activity_story_list", "activity_survey_result", "activity_survey_start",
            "activity_webview", "fragment_relax"};

    private static final int[] LAYOUT_IDS = {R.layout.activity_login, R.layout.activity_practice_video,
            R.layout.activity_psd_reset, R.layout.activity_quiz, R.layout.activity_register,
            R.layout.activity_resource_list, R.layout.activity_story_list,
            R.layout.activity_survey_result, R.layout.activity_survey_start,
            R.layout.activity_webview, R.layout.fragment_relax};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = null;
        // The scan does not stop at a match, so if an id were listed twice the later name would
        // win; an id not listed leaves name null.
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                name = LAYOUT_NAMES[i];
            }
        }
        // An unknown layout returns null rather than throwing, which tells the caller that this
        // mapper does not handle the id.
        if (name == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must spell out the same layout. For layoutId R.layout.activity_quiz only
        // "layout/activity_quiz_0" passes, and a root tagged "layout/activity_login_0" throws here
        // instead of getting the wrong binding.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_login) {
            return new ActivityLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_practice_video) {
            return new ActivityPracticeVideoBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_psd_reset) {
            return new ActivityPsdResetBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_quiz) {
            return new ActivityQuizBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_register) {
            return new ActivityRegisterBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_resource_list) {
            return new ActivityResourceListBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_story_list) {
            return new ActivityStoryListBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_survey_result) {
            return new ActivitySurveyResultBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_survey_start) {
            return new ActivitySurveyStartBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_webview) {
            return new ActivityWebviewBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_relax) {
            return new FragmentRelaxBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Multi-root inflation is never mapped here; every layout id yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no merge layouts
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag check: "layout/fragment_relax_0" returns R.layout.fragment_relax,
        // while any unmatched tag, null included, returns 0.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 1 is the value each BindingImpl's setVariable checks before calling setViewModel;
        // other ids have no name and give null.
        if (localId == 0) {
            return "_all";
        } else if (localId == 1) {
            return "viewModel";
        }
        return null;
    }
}

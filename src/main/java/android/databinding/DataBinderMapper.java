/*
 * Turns root view tags and layout ids into binding objects for the five layouts listed here.
 * getLayoutId reads a root's tag, of the form "layout/<name>_0", and gives its layout id. A caller
 * can then pass that id, with the root view, to getDataBinder, which calls that layout's bind
 * method. Both give their empty answer, 0 or null, for any other layout.
 */
package android.databinding;

import android.view.View;

import com.galvabex.news.app.BR;
import com.galvabex.news.app.R;
import com.galvabex.news.app.databinding.ActivityInviteBinding;
import com.galvabex.news.app.databinding.ActivityMainBinding;
import com.galvabex.news.app.databinding.ActivityRecordBinding;
import com.galvabex.news.app.databinding.FragmentMorningJokeBinding;
import com.galvabex.news.app.databinding.RedeemBinding;

/**
 * Maps each layout with a binding to its binding class, as the data binding compiler does.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * activity_redeem goes to RedeemBinding, the one binding whose class name does not follow its
     * layout's name. ActivityMainBinding.bind, for one, checks the view's tag again and throws if
     * it differs.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_invite:
                return ActivityInviteBinding.bind(view, bindingComponent);
            case R.layout.activity_record:
                return ActivityRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_redeem:
                return RedeemBinding.bind(view, bindingComponent);
            case R.layout.fragment_morning_joke:
                return FragmentMorningJokeBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and any unlisted tag both give 0, so 0 means no binding. For example,
     * "layout/activity_main_1" gives 0, because only the _0 form is listed.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_invite_0":
                return R.layout.activity_invite;
            case "layout/activity_record_0":
                return R.layout.activity_record;
            case "layout/activity_redeem_0":
                return R.layout.activity_redeem;
            case "layout/fragment_morning_joke_0":
                return R.layout.fragment_morning_joke;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}

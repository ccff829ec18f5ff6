/*
 * Gives typed access to the views of the activity_main layout. bind checks the root's tag, and the
 * constructor then has mapBindings walk the view tree once to fill a slot array, casting each
 * field from its slot. The root's plain tag is cleared and the binding is stored on the root. With
 * no variables or observed fields, the dirty flags only go from set to clear: invalidateAll in the
 * constructor asks for a pass, and executeBindings clears them.
 */
package com.galvabex.news.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galvabex.news.app.R;
import com.galvabex.news.app.freework_customview.Freework_CTButton;
import com.galvabex.news.app.freework_customview.Freework_CTextView;

/**
 * Binding for the activity_main layout. It has no layout variables, so it only exposes the views
 * that have ids, as typed fields; the root DrawerLayout has an id too.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these 8 ids take slots 1 to 8.
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_email, 5);
        sViewsWithIds.put(R.id.drawer_recycler, 6);
        sViewsWithIds.put(R.id.txt_google, 7);
        sViewsWithIds.put(R.id.login_btn, 8);
    }
    // views
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RecyclerView drawerRecycler;
    @NonNull
    public final Freework_CTButton loginBtn;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final Freework_CTextView txtGoogle;
    @NonNull
    public final Freework_CTextView userEmail;
    @NonNull
    public final Freework_CTextView userName;

    /**
     * All bits set, so the binding starts dirty before its first pass.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty. requestRebind runs after the lock is
                // released, so no lock is held while it schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flags start at
            // -1 and invalidateAll sets them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // answering false.
        super(bindingComponent, root, 0);
        // 9 slots: the root in slot 0 plus the 8 ids in sViewsWithIds. An id missing from the
        // inflated tree leaves its slot null, and the matching @NonNull field is then null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clearing the tag that bind checked means a later bind(view) on this root throws, since
        // its tag is then null. setRootTag below stores the binding on the root under a keyed tag
        // instead.
        this.drawerLayout.setTag(null);
        this.drawerRecycler = (RecyclerView) bindings[6];
        this.loginBtn = (Freework_CTButton) bindings[8];
        this.menu = (ImageView) bindings[1];
        this.pager = (ViewPager) bindings[3];
        this.tablayout = (TabLayout) bindings[2];
        this.txtGoogle = (Freework_CTextView) bindings[7];
        this.userEmail = (Freework_CTextView) bindings[5];
        this.userName = (Freework_CTextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, which only clears the flags.
        invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through DataBinderMapper,
        // which reads the root's tag.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.galvabex.news.app.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are not applied, and binds the
        // result directly.
        return bind(inflater.inflate(com.galvabex.news.app.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root that was already bound, with
        // the tag it found in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_record layout. An ImageView, a Freework_CTextView, two CardViews and a
 * LinearLayout become public typed fields, and the RelativeLayout root is kept in a private field
 * because it has no id. Construction goes bind, mapBindings, setRootTag, then invalidateAll, and
 * executeBindings has no expressions to run.
 */
package com.galvabex.news.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvabex.news.app.R;
import com.galvabex.news.app.freework_customview.Freework_CTextView;

/**
 * Binding for the activity_record layout. It has no layout variables, so it only exposes the views
 * that have ids, as typed fields.
 */
public class ActivityRecordBinding extends ViewDataBinding {
    /**
     * Null, because the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these 5 ids take slots 1 to 5.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_balance, 2);
        sViewsWithIds.put(R.id.cardViewRedeemNow, 3);
        sViewsWithIds.put(R.id.cardview_redeem_history, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final CardView cardviewRedeemHistory;
    @NonNull
    public final CardView cardViewRedeemNow;
    @NonNull
    public final ImageView imgBack;
    /**
     * The root needs a field only so that its tag can be cleared. It is private because the layout
     * gives it no id.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final Freework_CTextView txtBalance;

    /**
     * All bits set, so the binding starts dirty before its first pass.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, but hasPendingBindings only cares that the value is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass clears the flags, so a caller that checks right after
            // construction sees pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change to an observed object ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ActivityRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are registered.
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five ids at 1 to 5. Each cast below must match the view
        // type in the layout, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[5];
        this.cardviewRedeemHistory = (CardView) bindings[4];
        this.cardViewRedeemNow = (CardView) bindings[3];
        this.imgBack = (ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the plain tag cleared, the same root can no longer pass bind's check, so each root
        // gets only one binding.
        this.mboundView0.setTag(null);
        this.txtBalance = (Freework_CTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new view is added to the parent, and the binding is still
        // made for the new view, not for the parent.
        return android.databinding.DataBindingUtil.<ActivityRecordBinding>inflate(inflater, com.galvabex.news.app.R.layout.activity_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's own layout_ attributes are dropped.
        return bind(inflater.inflate(com.galvabex.news.app.R.layout.activity_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_record and not yet bound carries this tag.
        if (!"layout/activity_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecordBinding(bindingComponent, view);
    }
}

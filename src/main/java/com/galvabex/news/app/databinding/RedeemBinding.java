/*
 * Binds the activity_redeem layout to typed fields: two radio buttons, two edit fields, a button,
 * a TextView, a title bar and a LinearLayout named adview. The constructor looks each view up once
 * by its slot in a 12-entry array. All inflate paths go through DataBindingUtil or bind, and bind
 * checks the root's tag before building the binding. No variables or expressions are bound, so a
 * rebind only resets a dirty flag.
 */
package com.galvabex.news.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvabex.news.app.R;
import com.galvabex.news.app.freework_customview.Freework_CEditText;
import com.galvabex.news.app.freework_customview.Freework_CTButton;
import com.galvabex.news.app.freework_customview.Freework_CTextView;

public class RedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root, so ids are numbered 1 to 11. The array built in the
        // constructor therefore needs 12 entries.
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rb_paytm, 5);
        sViewsWithIds.put(R.id.rb_paypal, 6);
        sViewsWithIds.put(R.id.paypal_warning, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.btn_redeem, 10);
        sViewsWithIds.put(R.id.adview, 11);
    }
    // views
    @NonNull
    public final LinearLayout adview;
    @NonNull
    public final Freework_CEditText amount;
    @NonNull
    public final Freework_CTButton btnRedeem;
    @NonNull
    public final Freework_CEditText detail;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout linTitle;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final TextView paypalWarning;
    @NonNull
    public final RadioButton rbPaypal;
    @NonNull
    public final RadioButton rbPaytm;
    @NonNull
    public final Freework_CTextView tvTitle;
    @NonNull
    public final View view;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the binding's lock, the same lock that
                // hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run, and it just clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and true is returned for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public RedeemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are registered for change listening.
        super(bindingComponent, root, 0);
        // mapBindings places each tagged view by its id's slot. For example, R.id.btn_redeem maps
        // to 10, so bindings[10] is cast to Freework_CTButton and stored as btnRedeem.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adview = (LinearLayout) bindings[11];
        this.amount = (Freework_CEditText) bindings[9];
        this.btnRedeem = (Freework_CTButton) bindings[10];
        this.detail = (Freework_CEditText) bindings[8];
        this.ivBack = (ImageView) bindings[3];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's plain tag once it has been matched, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.paypalWarning = (TextView) bindings[7];
        this.rbPaypal = (RadioButton) bindings[6];
        this.rbPaytm = (RadioButton) bindings[5];
        this.tvTitle = (Freework_CTextView) bindings[2];
        // Cast to plain View, so whatever widget type the layout uses at this id is accepted.
        this.view = (View) bindings[4];
        setRootTag(root);
        // Requests the first rebind, which only resets mDirtyFlags.
        invalidateAll();
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedeemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root, the parent's layout params are applied; the view is added to root
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<RedeemBinding>inflate(inflater, com.galvabex.news.app.R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedeemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedeemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind so the tag check on the root still runs.
        return bind(inflater.inflate(com.galvabex.news.app.R.layout.activity_redeem, null, false), bindingComponent);
    }
    @NonNull
    public static RedeemBinding bind(@NonNull View view) {
        // Falls back to the default component registered with DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedeemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_invite_0's counterpart here,
        // layout/activity_redeem_0, passes. Any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedeemBinding(bindingComponent, view);
    }
}

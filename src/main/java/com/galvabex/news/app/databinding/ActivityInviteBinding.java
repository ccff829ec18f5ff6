/*
 * Binds the activity_invite layout to typed view fields. A static table gives each view id a slot
 * number, and the constructor fills an array from the inflated tree and casts each slot into its
 * field. Every inflate and bind method ends in that constructor. The layout binds no variables or
 * expressions, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings clears it.
 */
package com.galvabex.news.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvabex.news.app.R;
import com.galvabex.news.app.freework_customview.Freework_CTextView;

public class ActivityInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 of the bindings array is the root view. The highest
        // slot, 14, is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.relAppHeader, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_AppHeader, 3);
        sViewsWithIds.put(R.id.cardHeaderView, 4);
        sViewsWithIds.put(R.id.crd_main, 5);
        sViewsWithIds.put(R.id.txtcode, 6);
        sViewsWithIds.put(R.id.imgCopy, 7);
        sViewsWithIds.put(R.id.txtShareUrl, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.like, 10);
        sViewsWithIds.put(R.id.fav, 11);
        sViewsWithIds.put(R.id.txtInvite, 12);
        sViewsWithIds.put(R.id.txt_type, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final CardView cardHeaderView;
    @NonNull
    public final CardView crdMain;
    @NonNull
    public final ImageView fav;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCopy;
    @NonNull
    public final ImageView like;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relAppHeader;
    @NonNull
    public final ImageView share;
    @NonNull
    public final Freework_CTextView txtAppHeader;
    @NonNull
    public final Freework_CTextView txtInvite;
    @NonNull
    public final Freework_CTextView txtShareUrl;
    @NonNull
    public final Freework_CTextView txtType;
    @NonNull
    public final Freework_CTextView txtcode;

    /**
     * Starts with every bit set, so a new binding reports pending bindings until executeBindings
     * has run.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags in this class holds the lock on this binding.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which sets the flag back to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and the result is true whatever id or value is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ActivityInviteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that there are no observed fields to register listeners for.
        super(bindingComponent, root, 0);
        // Walks the tree under root and puts each view whose id is in sViewsWithIds at its slot.
        // For example, R.id.imgCopy lands in bindings[7] and becomes imgCopy below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[14];
        this.cardHeaderView = (CardView) bindings[4];
        this.crdMain = (CardView) bindings[5];
        this.fav = (ImageView) bindings[11];
        this.imgBack = (ImageView) bindings[2];
        this.imgCopy = (ImageView) bindings[7];
        this.like = (ImageView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind checked, before setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.relAppHeader = (RelativeLayout) bindings[1];
        this.share = (ImageView) bindings[9];
        this.txtAppHeader = (Freework_CTextView) bindings[3];
        this.txtInvite = (Freework_CTextView) bindings[12];
        this.txtShareUrl = (Freework_CTextView) bindings[8];
        this.txtType = (Freework_CTextView) bindings[13];
        this.txtcode = (Freework_CTextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind, which has nothing to bind.
        invalidateAll();
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so that parent's layout params apply,
        // and it attaches the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityInviteBinding>inflate(inflater, com.galvabex.news.app.R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.galvabex.news.app.R.layout.activity_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/activity_invite_0. A view from another layout
        // fails here with a RuntimeException, and so does a view already bound, because its tag
        // was cleared.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteBinding(bindingComponent, view);
    }
}

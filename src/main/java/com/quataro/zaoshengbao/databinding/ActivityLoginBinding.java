/*
 * Typed binding for the activity_login layout, exposing the phone input, the code input and the
 * two buttons. The inflate overloads reach the constructor through DataBindingUtil or through
 * bind, which first checks the root's layout tag. The constructor fills a five-slot array, with
 * the root in slot 0 and the four id-mapped views in slots 1 to 4. It casts each slot to its
 * field, clears the root's tag and schedules a pass. The layout has no variables, so a pass only
 * clears the one dirty flag under the lock.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quataro.zaoshengbao.R;

/**
 * No variables. Gives typed access to the phone and code inputs and the two buttons.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * sViewsWithIds maps each view id to the slot mapBindings fills. The constructor's indexes
     * must match these slots: R.id.login_button maps to 4, which is cast to loginButton. A
     * mismatch makes the cast throw ClassCastException.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Created only here, in the static block, and never changed afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_number, 1);
        sViewsWithIds.put(R.id.sign_code_txt, 2);
        sViewsWithIds.put(R.id.get_sign_code_button, 3);
        sViewsWithIds.put(R.id.login_button, 4);
    }

    @NonNull
    public final Button getSignCodeButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final EditText signCodeTxt;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.getSignCodeButton = (Button) bindings[3];
        this.loginButton = (Button) bindings[4];
        // The root stays private because nothing outside needs it; only the four inner views are
        // public.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the inner views are found by id rather than by
        // tag.
        this.mboundView0.setTag(null);
        this.phoneNumber = (EditText) bindings[1];
        this.signCodeTxt = (EditText) bindings[2];
        setRootTag(root);
        // Marks flag 0 dirty and schedules the first pass, which applies nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Kept under the lock that the pass and hasPendingBindings take, so a reader never
                // sees a torn long.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id but keeps nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step; no expressions exist, so the views are
        // left untouched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/


    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if this layout resolves to a different binding class.
        return (ActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_login carries this tag, so passing an inner view such as the
        // login button throws. The message includes the tag actually found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}

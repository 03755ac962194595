/*
 * Gives two-way binding between title and value strings and a numeric address row, and also stores
 * a Boolean number. The title drives the label text and input hint, the value drives the input
 * text, and typed text returns through an InverseBindingListener into setValue. mDirtyFlags uses
 * 0x1 for title, 0x2 for value and 0x8 for a full refresh, and only a full refresh attaches the
 * text watcher. Setting number alone schedules no rebind.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public class LayoutAddressNumberItemBindingImpl extends LayoutAddressNumberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is found by id, in slot 3; the root, the input and the label are
        // reached through their tags.
        sViewsWithIds.put(R.id.name_ImageView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called when the field's text changes: it reads the text and calls setValue, which sets bit
     * 0x2 and asks for a rebind. The write-back in that rebind carries the same text, which
     * TextViewBindingAdapter.setText leaves unapplied when the contents match, so the cycle stops.
     */
    private androidx.databinding.InverseBindingListener valueTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of value
            //         is setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueTextView);
            java.lang.String value = mValue;
            LayoutAddressNumberItemBindingImpl binding = LayoutAddressNumberItemBindingImpl.this;
            boolean bindingJavaLangObjectNull = false;
            bindingJavaLangObjectNull = (binding) != (null);
            if (bindingJavaLangObjectNull) {
                binding.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public LayoutAddressNumberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the input, 2 the label and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAddressNumberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.labelTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, so the next pass rewrites the label, hint and text and
                // reattaches the watcher.
                mDirtyFlags = 0x8L;
        }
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
        boolean variableSet = true;
        // Ids 30 and 32 are the ones setTitle and setValue notify with, and 21 routes to
        // setNumber; any other id returns false.
        if (30 == variableId) {
            setTitle((String) variable);
        }
        else if (32 == variableId) {
            setValue((String) variable);
        }
        else if (21 == variableId) {
            setNumber((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable Boolean Number) {
        // Unlike the other setters, this sets no dirty bit and sends no notification, so no rebind
        // follows from it.
        this.mNumber = Number;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter called during binding keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String value = mValue;
        // The mask 0x9 is the title bit 0x1 plus the full-refresh bit 0x8; a lone setValue gives
        // 0x2 & 0x9 = 0.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, title);
            this.valueTextView.setHint(title);
        }
        // The mask 0xa is the value bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, value);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is attached, and the three plain callbacks are null, so
            // the watcher only feeds edits back into value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueTextViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): value
        flag 3 (0x8L): null
    flag mapping end*/
}

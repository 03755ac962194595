/*
 * Binds a city item layout whose root view is a single text view showing the full name of the
 * CityModel passed to setModel or setVariable. Setters store the model, raise a dirty bit and
 * request a rebind; executeBindings later takes and clears the bits and writes the text. The model
 * is held as a plain reference and not observed, so changes inside it show only after setModel
 * runs again or the binding is invalidated.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCitiesItemBindingImpl extends LayoutCitiesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameView;

    public LayoutCitiesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's one tagged view, the root, into a one-slot array; with
        // no included layouts and no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutCitiesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: setModel registers nothing, so onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0
            );
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-bind flag, which still passes the 0x3 test in
                // executeBindings, so the text is rewritten from whatever model is current.
                mDirtyFlags = 0x2L;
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
        // 17: model
        if (17 == variableId) {
            setModel((ru.selvavio.CityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.selvavio.CityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.selvavio.CityModel model = mModel;
        java.lang.String modelFullName = null;

        // Runs when the model changed (0x1) or a full bind was asked for (0x2). A null model
        // leaves modelFullName null, and that null is passed on to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.fullName
                    modelFullName = model.getFullName();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

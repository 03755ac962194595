/*
 * Concrete binding for activity_cities that shows the progress bar only while the bound
 * CitiesActivityModel reports loading. setModel registers the model as observable local field 0,
 * so its property changes reach onFieldChange and onChangeModel, which set dirty bits.
 * executeBindings then reads getLoading and makes the progress bar VISIBLE or GONE. The list and
 * logo views are looked up by id but not written here.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCitiesBindingImpl extends ActivityCitiesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only logo and list are found by id; the root (slot 0) and the
        // progress bar (slot 1) are found through their binding tags, which the constructor
        // clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.selvavio.R.id.logo, 2);
        sViewsWithIds.put(ru.garralia.R.id.list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the progress bar, 2 the logo and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the reset bit 0x4; executeBindings' 0x7 mask includes it, so the loading
                // state is read again.
                mDirtyFlags = 0x4L;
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
        // Only variable id 17 is accepted and passed to setModel; any other id returns false.
        if (17 == variableId) {
            setModel((ru.selvavio.CitiesActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.selvavio.CitiesActivityModel Model) {
        // Moves the observer from the previous model to this one, or drops it when the model is
        // null, so only the current model's changes mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel; any other id is not watched and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.selvavio.CitiesActivityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.selvavio.CitiesActivityModel Model, int fieldId) {
        // any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        // model.loading changed
        if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }

        // Changes to any other single property return false and so do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.selvavio.CitiesActivityModel model = mModel;
        int modelLoadingViewGONEViewVISIBLE = 0;
        boolean modelLoading = false;

        // Any of the three bits (model set, loading changed, reset) causes loading to be read
        // again. For example, a loading change alone gives 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // With no model, loading stays false and the progress bar ends up GONE.
                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.loading ? View.VISIBLE : View.GONE
                    modelLoadingViewGONEViewVISIBLE = ((modelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the bar takes no layout space while nothing is
            // loading.
            this.progress.setVisibility(modelLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): null
        flag 3 (0x8L): !model.loading
        flag 4 (0x10L): model.loading
    flag mapping end*/
}

/*
 * Fills one menu-item list row from MenuItemModel.item: title, description, cost text and big
 * image. It hides the cost and image views when their source strings are empty. setModel, and
 * whole-object change notices on the model (slot 0) or its item (slot 1), set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, reads the item
 * once, works out both visibilities, then writes all six values together, because any dirty bit in
 * the 0x7 mask refreshes everything.
 */
package ru.quaretia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;
import ru.quaretia.R;

public class FragmentMenuItemsItemBindingImpl extends FragmentMenuItemsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_layout carries no binding expression, so it is located by its id and placed at
        // index 5 of the six-slot array that mapBindings builds.
        sViewsWithIds.put(R.id.image_layout, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMenuItemsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 0 for the root RelativeLayout, 1 for the image, 2 for name, 3 for cost,
        // 4 for structure and 5 for image_layout; the private constructor casts by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMenuItemsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared after lookup; image_layout, which was found by id,
        // is not among them.
        this.cost.setTag(null);
        this.imagesContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.structure.setTag(null);
        setRootTag(root);
        // The first pass runs with every read string null, so it hides the cost and image views
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((ru.quaretia.fragments.MenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.quaretia.fragments.MenuItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.quaretia.fragments.MenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.quaretia.fragments.MenuItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the model handler, this counts only BR._all; a single-property notice from the item
     * returns false and leaves the row as it was.
     */
    private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a change that lands during this pass sets new bits
            // and schedules another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String modelItemTitle = null;
        java.lang.String modelItemDescription = null;
        ru.quaretia.fragments.MenuItemModel Model = mModel;
        java.lang.String modelItemBigImgSrc = null;
        int modelItemBigImgSrcEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelItemCost = null;
        boolean modelItemCostEmpty = false;
        java.lang.CharSequence modelItemCostWithRub = null;
        boolean modelItemBigImgSrcEmpty = false;
        ru.quaretia.model.BarMenuItem ModelItem = null;
        int modelItemCostEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.item
                    ModelItem = Model.getItem();
                }
                // Moves observer slot 1 onto the item the model now holds, or onto null, so item
                // notices keep matching the displayed data.
                updateRegistration(1, ModelItem);


                if (ModelItem != null) {
                    // read Model.item.costWithRub
                    modelItemCostWithRub = ModelItem.getCostWithRub();
                    // read Model.item.bigImgSrc
                    modelItemBigImgSrc = ModelItem.getBigImgSrc();
                    // read Model.item.title
                    modelItemTitle = ModelItem.getTitle();
                    // read Model.item.description
                    modelItemDescription = ModelItem.getDescription();
                    // read Model.item.cost
                    modelItemCost = ModelItem.getCost();
                }


                // read Model.item.bigImgSrc.empty
                modelItemBigImgSrcEmpty = android.text.TextUtils.isEmpty(modelItemBigImgSrc);
                // read Model.item.cost.empty
                modelItemCostEmpty = android.text.TextUtils.isEmpty(modelItemCost);
            // TextUtils.isEmpty treats null and "" alike, so a missing item hides both views; for
            // example, cost "" gives GONE and cost "150" gives VISIBLE. The extra bits record in
            // the local copy which branch was chosen: 0x10 for an empty image source, 0x8
            // otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelItemBigImgSrcEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The same record for cost: 0x40 when it is empty, 0x20 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelItemCostEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
                modelItemBigImgSrcEmptyViewGONEViewVISIBLE = ((modelItemBigImgSrcEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Model.item.cost.empty ? View.GONE : View.VISIBLE
                modelItemCostEmptyViewGONEViewVISIBLE = ((modelItemCostEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility follows getCost while the shown text comes from getCostWithRub, so an
            // empty cost hides the view whatever costWithRub returns.
            this.cost.setVisibility(modelItemCostEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelItemCostWithRub);
            // The image source still goes to loadImage when the view is hidden, as null or an
            // empty string.
            this.imagesContainer.setVisibility(modelItemBigImgSrcEmptyViewGONEViewVISIBLE);
            ru.quaretia.common.BindingAdapters.loadImage(this.imagesContainer, modelItemBigImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.structure, modelItemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.item
        flag 2 (0x4L): null
        flag 3 (0x8L): model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.item.cost.empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.item.cost.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}

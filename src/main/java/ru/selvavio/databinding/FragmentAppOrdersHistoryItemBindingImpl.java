/*
 * Binds one order-history card to an order model. The constructor maps seven views from the
 * layout, setModel registers the model and asks for a rebind, and executeBindings later writes the
 * model's values into the views. The mDirtyFlags bits link these steps: 0x1 marks a new model or a
 * full change, 0x4 marks a change to the model's field with id 27 alone, and 0x8 marks
 * invalidateAll; executeBindings takes and clears them and updates only the views they cover.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public class FragmentAppOrdersHistoryItemBindingImpl extends FragmentAppOrdersHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so mapBindings finds it by id and stores it at
        // index 6, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.guideline1, 6);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentAppOrdersHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views: index 0 is the card root, indexes 1 to 5 are the bound
        // text views, and index 6 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppOrdersHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model is registered, at slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cost.setTag(null);
        this.date.setTag(null);
        this.itemsInfo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.state.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep layout defaults until a
        // variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value becomes only the
                // invalidate bit, which both executeBindings tests (0x9 and 0xd) accept.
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
        // An id that matches neither branch returns false, telling the caller the layout has no
        // such variable.
        if (17 == variableId) {
            setModel((ru.selvavio.menu.OrderModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ru.selvavio.menu.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.selvavio.menu.OrderModel Model) {
        // Observes the model as local field 0 and drops any previous listener, so later property
        // changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable ru.selvavio.menu.ClickHandler ClickHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.selvavio.menu.OrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ru.selvavio.menu.OrderModel Model, int fieldId) {
        // Field id 0 is the data binding id for all properties, so it is treated like a new model
        // and refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.selvavio.menu.OrderModel model = mModel;
        java.lang.String modelItemsInfo = null;
        android.graphics.drawable.Drawable modelStateBackground = null;
        java.lang.String modelDate = null;
        java.lang.CharSequence modelState = null;
        java.lang.CharSequence modelCost = null;
        android.text.Spanned modelTitle = null;

        if ((dirtyFlags & 0xdL) != 0) {


                // Example: if only field 27 changed, dirtyFlags is 0x4, so 0x4 & 0xd passes but
                // 0x4 & 0x9 is 0; only the state text is read and set, and the state background
                // stays as it was.
                if ((dirtyFlags & 0x9L) != 0) {
                    // With a null model these values stay null and are still passed to the
                    // adapters.
                    if (model != null) {
                        // read model.itemsInfo
                        modelItemsInfo = model.getItemsInfo();
                        // read model.stateBackground
                        modelStateBackground = model.getStateBackground();
                        // read model.date
                        modelDate = model.getDate();
                        // read model.cost
                        modelCost = model.getCost();
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                }
                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, modelCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsInfo, modelItemsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.state, modelStateBackground);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, modelState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

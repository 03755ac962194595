/*
 * Binds a menu item model and an order click handler to a counter row: the count text shows the
 * item's order count, and the minus and plus buttons report clicks to the handler. Setters and
 * observer callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later swaps the flags for zero and refreshes only the views whose bits are set.
 * Slot 0 observes the model and slot 1 its current item, so a change in either reaches the count.
 * Clicks go through two callback objects that read the current model and handler at click time.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

/**
 * Implementing the callback listener lets both buttons share one dispatch method keyed by a source
 * id.
 */
public class AppMenuItemButtonsBindingImpl extends AppMenuItemButtonsBinding implements ru.selvavio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // click listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public AppMenuItemButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's four views into an array by binding index before the
    // private constructor picks them out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppMenuItemButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 is the count, 1 the minus button and 3 the plus button; the 2 reserved slots observe
    // the model and its item.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        );
    // Clears the tag the view lookup relied on, so it no longer marks the view.
    this.count.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.minusButton.setTag(null);
    this.plusButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ru.selvavio.generated.callback.OnClickListener(this, 1);
    mCallback4 = new ru.selvavio.generated.callback.OnClickListener(this, 2);
    // Runs the first full binding pass, which is also the only pass that attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing; 0x10 alone still selects every update in executeBindings,
        // because all its masks include that bit.
        mDirtyFlags = 0x10L;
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
    // Ids 17 and 5 match the ids these setters pass to notifyPropertyChanged; any other id is
    // reported as not handled.
    if (17 == variableId) {
      setModel((MenuItemModel) variable);
    }
    else if (5 == variableId) {
      setClickHandler((OrderItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MenuItemModel Model) {
    // Moves slot 0's observation from the previous model to the new one before storing it.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  /**
   * The handler is not observed, and its bit 0x4 is in none of executeBindings' masks, so setting
   * it refreshes no view; clicks still use the new handler because the callback reads the field
   * each time.
   */
  public void setClickHandler(@Nullable OrderItemClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((MenuItemModel) object, fieldId);
      case 1 :
        return onChangeModelModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(MenuItemModel Model, int fieldId) {
    // Field id 0 stands for a change of every property and marks the whole model; id 18, which the
    // flag table maps to model.modelItem, marks only the item.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelModelItem(ru.quaretia.model.BarMenuItem ModelModelItem, int fieldId) {
    // A change of all the item's properties or of its ordersCount (id 22) leads to the count text
    // being recomputed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means changes that arrive while views update set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelModelItemOrdersCountToString = null;
    ru.quaretia.model.BarMenuItem modelModelItem = null;
    ru.quaretia.fragments.MenuItemModel model = mModel;
    ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
    int modelModelItemOrdersCount = 0;

    // 0x1b covers the model, its item, ordersCount and a full invalidate; a change to only the
    // click handler (0x4) skips this block.
    if ((dirtyFlags & 0x1bL) != 0) {



                    if (model != null) {
                        // read model.modelItem
                        modelModelItem = model.getModelItem();
                    }
                    // Re-points slot 1 at the current item, or drops it when the item is null, so
                    // later ordersCount changes on the new item reach onFieldChange.
                    updateRegistration(1, modelModelItem);


                    if (modelModelItem != null) {
                        // read model.modelItem.ordersCount
                        modelModelItemOrdersCount = modelModelItem.getOrdersCount();
                    }
                    // read Integer.toString(model.modelItem.ordersCount)
                    modelModelItemOrdersCountToString = Integer.toString(modelModelItemOrdersCount);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelModelItemOrdersCountToString);
    }
    // Listeners are set only on a full invalidate, since the callback objects never change and
    // look up the model and handler when clicked.
    if ((dirtyFlags & 0x10L) != 0) {

        this.minusButton.setOnClickListener(mCallback3);
        this.plusButton.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // model
    ru.quaretia.fragments.MenuItemModel model = mModel;
    // clickHandler
    ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // model != null
    boolean modelJavaLangObjectNull = false;



    // A click does nothing while the handler or the model is null; otherwise the handler receives
    // whatever getModelItem returns at that moment, unchecked.
    switch(sourceId) {
      case 1: {
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (clickHandlerJavaLangObjectNull) {
          if (modelJavaLangObjectNull) {

            clickHandler.onMinusClick(model.getModelItem());
          }
        }
        break;
      }
      case 2: {
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (clickHandlerJavaLangObjectNull) {
          if (modelJavaLangObjectNull) {

            clickHandler.onPlusClick(model.getModelItem());
          }
        }
        break;
      }
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.modelItem
      flag 2 (0x4L): clickHandler
      flag 3 (0x8L): model.modelItem.ordersCount
      flag 4 (0x10L): null
    flag mapping end*/
}

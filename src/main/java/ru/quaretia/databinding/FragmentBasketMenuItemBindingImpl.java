/*
 * Binds one basket row. setItem and setClickHandler store their variable, set a bit in mDirtyFlags
 * and request a rebind; executeBindings later reads and clears those bits and copies the title,
 * description, cost and order count into the views. Bit 0x1 means a new item, 0x2 a new handler,
 * 0x4 a changed ordersCount and 0x8 a full refresh, and each group of views is rewritten only when
 * one of its bits is set. Taps on the row and on the minus and plus buttons come back through
 * _internalCallbackOnClick with ids 1, 2 and 3.
 */
package ru.quaretia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quaretia.BR;
import ru.quaretia.R;

public class FragmentBasketMenuItemBindingImpl extends FragmentBasketMenuItemBinding implements ru.quaretia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding expression are given slots 8 and 9 by id, and the bound views
        // take slots 0 to 7, which gives the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.buttons_container, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentBasketMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBasketMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed object, the item at local field id 0; the casts map array
        // slots to the named view fields.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to find the views during mapping.
        this.clickableLayout.setTag(null);
        this.cost.setTag(null);
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minusButton.setTag(null);
        this.name.setTag(null);
        this.plusButton.setTag(null);
        this.structure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ru.quaretia.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ru.quaretia.generated.callback.OnClickListener(this, 3);
        mCallback3 = new ru.quaretia.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: 0x8 falls inside each of the 0xd, 0x9 and 0x8 masks in
                // executeBindings, so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are not stored, and the method returns false.
        if (BR.item == variableId) {
            setItem((ru.quaretia.model.BarMenuItem) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ru.quaretia.fragments.orders.OrderItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.quaretia.model.BarMenuItem Item) {
        // Starts observing the new item as local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ru.quaretia.fragments.orders.OrderItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the callbacks read mClickHandler at tap time,
            // so a new handler takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ru.quaretia.model.BarMenuItem Item, int fieldId) {
        // BR._all counts as a new item (0x1) and refreshes text, cost and count. BR.ordersCount
        // sets only 0x4, which touches just the count and minus views. Any other property returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ordersCount) {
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
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means changes that arrive during
            // this pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.quaretia.model.BarMenuItem item = mItem;
        java.lang.CharSequence itemCostCharSequence = null;
        int itemCostViewVISIBLEViewGONE = 0;
        ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
        int itemOrdersCount = 0;
        java.lang.String countJavaLangInteger = null;
        java.lang.String itemTitle = null;
        boolean javaLangStringItemCostEmpty = false;
        java.lang.String itemDescription = null;
        int javaLangStringItemCostEmptyViewGONEViewVISIBLE = 0;
        int countViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xdL) != 0) {



                // A null item leaves the count at 0, so the count text becomes "0" and the count
                // and minus views are hidden.
                if (item != null) {
                    // read item.ordersCount
                    itemOrdersCount = item.getOrdersCount();
                }


                // read java.lang.Integer.toString(item.ordersCount)
                countJavaLangInteger = java.lang.Integer.toString(itemOrdersCount);


                // read item.ordersCount > 0
                boolean itemOrdersCountGT0 = (itemOrdersCount) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                // These bits record the branch taken in the local copy; none of the masks tested
                // later include them.
                if(itemOrdersCountGT0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.ordersCount > 0 ? View.VISIBLE : View.GONE
                countViewVISIBLEViewGONE = ((itemOrdersCountGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            java.lang.CharSequence itemCost = null;

            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.fullCostWithRub
                itemCostCharSequence = item.getFullCostWithRub();
                // read item.description
                itemDescription = item.getDescription();
                // read item.cost
                itemCost = item.getCost();
            }


            // read TextUtils.isEmpty(item.cost)
            javaLangStringItemCostEmpty = android.text.TextUtils.isEmpty(itemCost);
            if((dirtyFlags & 0x9L) != 0) {
                if(javaLangStringItemCostEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(item.cost) ? View.GONE : View.VISIBLE
                javaLangStringItemCostEmptyViewGONEViewVISIBLE = ((javaLangStringItemCostEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full refresh; they read the item and handler at tap
        // time, so they never need resetting.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickableLayout.setOnClickListener(mCallback3);
            this.minusButton.setOnClickListener(mCallback4);
            this.plusButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, itemCostCharSequence);
            this.cost.setVisibility(javaLangStringItemCostEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.structure, itemDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for 0x1, 0x4 or 0x8, so an ordersCount change rewrites only the count text and
            // the count and minus visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countJavaLangInteger);
            this.count.setVisibility(countViewVISIBLEViewGONE);
            this.minusButton.setVisibility(countViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals, skips the call when no handler is set and
        // passes the item even if it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                ru.quaretia.model.BarMenuItem item = mItem;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onMinusClick(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                ru.quaretia.model.BarMenuItem item = mItem;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onPlusClick(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                ru.quaretia.model.BarMenuItem item = mItem;
                // clickHandler
                ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    // A tap on the clickable layout calls onPlusClick, the same as the plus
                    // button.
                    clickHandler.onPlusClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

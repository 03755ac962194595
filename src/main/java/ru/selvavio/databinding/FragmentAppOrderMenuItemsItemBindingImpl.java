/*
 * Binds one order-menu row: it reads an AppMenuItemModel's modelItem and item into texts, images,
 * visibilities and a spinner, and turns favorite, minus and plus clicks into calls on an
 * OrderItemClickHandler. Setters and observed-property callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose mask overlaps them. Three observed slots are used: 0 for the model, 1 for its current
 * modelItem and 2 for its current item, re-registered each time they are read. The spinner also
 * writes back, storing a newly selected BarMenuItem into the model.
 */
package ru.selvavio.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import ru.selvavio.R;
import ru.selvavio.generated.callback.OnClickListener;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.common.BindingAdapters;
import ru.quaretia.fragments.orders.OrderItemClickHandler;
import ru.quaretia.model.BarMenuItem;

/**
 * Implementing OnClickListener.Listener lets the three click wrappers built in the constructor
 * report to _internalCallbackOnClick with their source id.
 */
public class FragmentAppOrderMenuItemsItemBindingImpl extends FragmentAppOrderMenuItemsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout boundRoot;
    @NonNull
    private final AppCompatTextView boundView3Text;
    @Nullable
    private final View.OnClickListener favoriteCallback;
    @Nullable
    private final View.OnClickListener minusCallback;
    @Nullable
    private final View.OnClickListener plusCallback;
    // inverse binding
    private InverseBindingListener modificatorsselectedValueAttrChanged = new InverseBindingListener() {
        // Handed to bindSpinnerData; on a selection change it takes the BarMenuItem that
        // BindingAdapters.captureSelectedValue returns and stores it as the model's modelItem, and
        // with no model the selection is dropped.
        @Override
        public void onChange() {
            // Inverse of model.modelItem
            //         is model.setModelItem(selected value)
            BarMenuItem modificatorsselectedValue = BindingAdapters.captureSelectedValue(modificators);
            // model
            AppMenuItemModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setModelItem(modificatorsselectedValue);
            }
        }
    };
    /**
     * Bits: 0x1 model replaced, 0x2 model property 18 or a change of the whole modelItem, 0x4 a
     * change of the whole item, 0x8 click handler, 0x10 modelItem property 22, 0x20 item property
     * 11, 0x40 full refresh. It starts with every bit set, and invalidateAll in the constructor
     * resets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views without a binding expression are located by id, barrier1 into slot 11 and
        // buttons_container into slot 12 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier1, 11);
        sViewsWithIds.put(R.id.buttons_container, 12);
    }

    public FragmentAppOrderMenuItemsItemBindingImpl(@Nullable final DataBindingComponent context,
            @NonNull final View root) {
        // 13 is the size of the bindings array: slot 0 is the root, slots 1 to 10 hold the bound
        // views and slots 11 and 12 the id-only views.
        this(context, root, mapBindings(context, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAppOrderMenuItemsItemBindingImpl(@Nullable final DataBindingComponent context,
            @NonNull final View root, @NonNull final Object[] bindings) {
        // 3 is the number of observed slots that onFieldChange dispatches on.
        super(context, root, 3
                , (Barrier) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageButton) bindings[8]
                , (AppCompatSpinner) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageButton) bindings[10]
                , (TextView) bindings[5]
        );
        // Each located view has its tag cleared once it is held in a field, so the tag is free for
        // other use.
        this.count.setTag(null);
        this.favorite.setTag(null);
        this.imagesContainer.setTag(null);
        this.labelPath.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.boundView3Text = (AppCompatTextView) bindings[3];
        this.boundView3Text.setTag(null);
        this.minusButton.setTag(null);
        this.modificators.setTag(null);
        this.name.setTag(null);
        this.plusButton.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // listeners
        this.favoriteCallback = new OnClickListener(this, 1);
        this.minusCallback = new OnClickListener(this, 2);
        this.plusCallback = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is in every mask tested by executeBindings, so all
                // views and the click listeners are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit waits, including a lone 0x8 from setClickHandler that
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id setModel announces and 5 the one setClickHandler announces; any other id is
        // left unset and reported with false.
        if (17 == variableId) {
            setModel((AppMenuItemModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((OrderItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable final AppMenuItemModel Model) {
        // Slot 0 moves to the new model before it is stored, so events from the previous model
        // stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable final OrderItemClickHandler ClickHandler) {
        // No slot observes the handler, and bit 0x8 lies outside every view mask, so the handler
        // is read only when a click arrives.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls. A true result makes ViewDataBinding
        // schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AppMenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelModelItem((BarMenuItem) object, fieldId);
            case 2 :
                return onChangeModelItem((BarMenuItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(AppMenuItemModel Model, int fieldId) {
        // Field id 0 is a change of all properties and sets 0x1, which refreshes everything read
        // from the model; property 18 sets only 0x2, which re-reads modelItem. Other ids are
        // ignored.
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

    private boolean onChangeModelModelItem(BarMenuItem ModelModelItem, int fieldId) {
        // On the current modelItem, a change of all properties sets 0x2, while property 22 sets
        // only 0x10, which refreshes just the count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelItem(BarMenuItem ModelItem, int fieldId) {
        // On the current item, property 11 sets 0x20, which among the view updates only the
        // favorite mask 0x65 reacts to; a change of all properties sets 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // being set raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppMenuItemModel model = mModel;
        BarMenuItem modelModelItem = null;
        BarMenuItem modelItem = null;
        String ordersCountText = null;
        String modelModelItemTitle = null;
        CharSequence modelModelItemCostWithRub = null;
        String modelItemLabelPath = null;
        String modelItemBigImgSrc = null;
        String modelItemWeight = null;
        List<BarMenuItem> modelItemModificators = null;
        int labelPathVisibility = 0;
        int bigImgSrcVisibility = 0;
        Drawable favoriteDrawable = null;
        int modificatorsVisibility = 0;
        int weightVisibility = 0;

        // 0x77 is every bit except 0x8, so a handler-only change skips all reads.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x57L) != 0) {
                // read model.modelItem
                modelModelItem = (model != null) ? model.getModelItem() : null;
                // Re-registering slot 1 on each read follows the model when it swaps in a
                // different modelItem object.
                updateRegistration(1, modelModelItem);
                if ((dirtyFlags & 0x43L) != 0 && modelModelItem != null) {
                    modelModelItemTitle = modelModelItem.getTitle();
                    modelModelItemCostWithRub = modelModelItem.getCostWithRub();
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    // A modelItem with three orders gives "3 шт", and a null modelItem gives "0
                    // шт".
                    ordersCountText = Integer.toString((modelModelItem != null) ? modelModelItem.getOrdersCount() : 0) + " шт";
                }
            }
            if ((dirtyFlags & 0x67L) != 0) {
                // read model.item
                modelItem = (model != null) ? model.getItem() : null;
                updateRegistration(2, modelItem);
                if ((dirtyFlags & 0x45L) != 0) {
                    if (modelItem != null) {
                        modelItemLabelPath = modelItem.getLabelPath();
                        modelItemBigImgSrc = modelItem.getBigImgSrc();
                        modelItemWeight = modelItem.getWeight();
                    }
                    // A null or empty path hides the view, and any non-empty path shows it.
                    labelPathVisibility = TextUtils.isEmpty(modelItemLabelPath) ? View.GONE : View.VISIBLE;
                    bigImgSrcVisibility = TextUtils.isEmpty(modelItemBigImgSrc) ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x47L) != 0) {
                    // read model.item.modificators
                    modelItemModificators = (modelItem != null) ? modelItem.getModificators() : null;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    // A null favorite unboxes to false and shows ic_like_card; only true selects
                    // ic_like_card_pressed.
                    boolean isFavorite = ViewDataBinding.safeUnbox((modelItem != null) ? modelItem.getFavorite() : null);
                    favoriteDrawable = AppCompatResources.getDrawable(favorite.getContext(),
                            isFavorite ? R.drawable.ic_like_card_pressed : R.drawable.ic_like_card);
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // the spinner is shown only when there are modificators, the weight otherwise
            boolean modificatorsEmpty = modelItemModificators == null || modelItemModificators.size() == 0;
            modificatorsVisibility = modificatorsEmpty ? View.GONE : View.VISIBLE;
            weightVisibility = modificatorsEmpty ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x47L) != 0) {
            // This runs under 0x47, which needs both the list and the current modelItem fresh.
            // That is why the modelItem read mask 0x57 includes the item bit 0x4 and the item read
            // mask 0x67 includes 0x2.
            BindingAdapters.bindSpinnerData(this.modificators, modelModelItem, modificatorsselectedValueAttrChanged, modelItemModificators, R.layout.layout_menu_items_modificator, R.layout.layout_menu_items_modificator);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.boundView3Text, modelModelItemCostWithRub);
            TextViewBindingAdapter.setText(this.name, modelModelItemTitle);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favorite, favoriteDrawable);
        }
        // The click wrappers never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.favorite.setOnClickListener(favoriteCallback);
            this.minusButton.setOnClickListener(minusCallback);
            this.plusButton.setOnClickListener(plusCallback);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(this.count, ordersCountText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Visibility is set before each image load, and the path goes to the loader even when
            // it is empty.
            this.imagesContainer.setVisibility(bigImgSrcVisibility);
            BindingAdapters.loadImageWithCorners(this.imagesContainer, modelItemBigImgSrc, 12f);
            this.labelPath.setVisibility(labelPathVisibility);
            BindingAdapters.loadImage(this.labelPath, modelItemLabelPath);
            this.modificators.setVisibility(modificatorsVisibility);
            this.weight.setVisibility(weightVisibility);
            // The weight text is set even when a visible spinner has hidden it.
            TextViewBindingAdapter.setText(this.weight, modelItemWeight);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AppMenuItemModel model = null;
        OrderItemClickHandler clickHandler = null;

        switch(sourceId) {
            case 1: {
                model = mModel;
                clickHandler = mClickHandler;
                // Both handler and model must be set, or the click does nothing; favorite passes
                // model.item, while minus and plus pass model.modelItem.
                if (clickHandler != null && model != null) {
                    clickHandler.onFavoriteClick(model.getItem());
                }
                break;
            }
            case 2: {
                model = mModel;
                clickHandler = mClickHandler;
                if (clickHandler != null && model != null) {
                    clickHandler.onMinusClick(model.getModelItem());
                }
                break;
            }
            case 3: {
                model = mModel;
                clickHandler = mClickHandler;
                if (clickHandler != null && model != null) {
                    clickHandler.onPlusClick(model.getModelItem());
                }
                break;
            }
        }
    }
}

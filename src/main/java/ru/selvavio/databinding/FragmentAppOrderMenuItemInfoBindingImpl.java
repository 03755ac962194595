/*
 * Binds one menu item's info screen to an AppMenuItemModel: title, cost, description, weight,
 * favorite icon, a modificators spinner, a mods counter, an add button and an included buttons
 * layout. Setters and observable-field callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the model,
 * derives texts and visibilities, and updates only the views whose mask matches. Three observable
 * objects are watched: the model, its modelItem and its item, each re-registered as it is read.
 * Four click listeners route back through one callback method by a source id, and the spinner
 * selection flows back into the model through an inverse listener.
 */
package ru.selvavio.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.common.BindingAdapters;
import ru.quaretia.fragments.orders.OrderItemClickHandler;
import ru.quaretia.fragments.orders.OrderModsItemClickHandler;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.SectionItem;

/**
 * Implements the click-listener bridge so each of the four listeners can reach
 * _internalCallbackOnClick with its own source id. Stored dirty bits: 0x1 model, 0x2
 * model.modelItem, 0x4 model.item, 0x8 mods click handler, 0x10 click handler,
 * 0x20/0x40/0x80/0x100 single observed fields, 0x200 everything.
 */
public class FragmentAppOrderMenuItemInfoBindingImpl extends FragmentAppOrderMenuItemInfoBinding implements ru.selvavio.generated.callback.OnClickListener.Listener {

    /**
     * Holds the included layout: view slot 8 contains app_menu_item_buttons, whose binding lands
     * in slot 15.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 16 to 23, so mapBindings can
     * still hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total number of slots: 0 to 14 are bound views, 15 is the include, and 16 to
        // 23 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(8, 
            new String[] {"app_menu_item_buttons"},
            new int[] {15},
            new int[] {ru.selvavio.R.layout.app_menu_item_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.selvavio.R.id.guidelineStart1, 16);
        sViewsWithIds.put(ru.selvavio.R.id.guidelineEnd1, 17);
        sViewsWithIds.put(ru.selvavio.R.id.guidelineStart, 18);
        sViewsWithIds.put(ru.selvavio.R.id.guidelineEnd, 19);
        sViewsWithIds.put(ru.selvavio.R.id.images_card, 20);
        sViewsWithIds.put(ru.selvavio.R.id.images_container, 21);
        sViewsWithIds.put(ru.selvavio.R.id.weight_barrier, 22);
        sViewsWithIds.put(ru.selvavio.R.id.guidLineBottom, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Add button; its text is built from the mods basket cost, and it is shown only when the add
     * button is not hidden.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView13;
    /**
     * Orders text view, shown exactly when the add button is hidden.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    /**
     * Mods list container, filled by bindModsData and shown only in mods mode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Binding of the included buttons layout; it receives the model and click handler and is
     * executed at the end of each executeBindings.
     */
    @NonNull
    private final ru.selvavio.databinding.AppMenuItemButtonsBinding mboundView81;
    /**
     * Group shown in mods mode, the opposite of the included buttons' visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Source ids: mCallback5 is 1 (favorite), mCallback6 is 2 (minus), mCallback7 is 3 (plus),
     * mCallback8 is 4 (add button).
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    /**
     * When the spinner selection changes, the selected BarMenuItem is read from the spinner and
     * written to model.setModelItem; with no model set, the selection is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener modificatorsselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.modelItem
            //         is model.setModelItem((BarMenuItem) callbackArg_0)
            ru.quaretia.model.BarMenuItem callbackArg_0 = ru.quaretia.common.BindingAdapters.captureSelectedValue(modificators);
            // localize variables for thread safety
            // model
            ru.selvavio.menu.AppMenuItemModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setModelItem(callbackArg_0);
            }
        }
    };

    // Dirty flag value -1
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * mapBindings walks the root view and fills a 24-slot array using the include and id tables,
     * which the private constructor then casts into fields.
     */
    public FragmentAppOrderMenuItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the superclass is the number of observable local fields: model,
     * model.modelItem and model.item.
     */
    private FragmentAppOrderMenuItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            );
        // Clearing the tags the layout placed on bound views keeps them free for other use once
        // they have been found.
        this.cost.setTag(null);
        this.favorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (ru.selvavio.databinding.AppMenuItemButtonsBinding) bindings[15];
        // Registers the included buttons binding as contained in this one.
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.modCountView.setTag(null);
        this.modMinusBtn.setTag(null);
        this.modPlusBtn.setTag(null);
        this.modificators.setTag(null);
        this.name.setTag(null);
        this.structure.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.selvavio.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ru.selvavio.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ru.selvavio.generated.callback.OnClickListener(this, 4);
        mCallback7 = new ru.selvavio.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting flags with 0x200 and schedules the first bind, so the
        // views are filled once even before any variable is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200, which is enough because every mask executeBindings tests
     * against the stored flags includes 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView81.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included buttons binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The ids 17, 20 and 5 match those passed to notifyPropertyChanged below. Any other id returns
     * false and changes nothing, and an object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setModel((ru.selvavio.menu.AppMenuItemModel) variable);
        }
        else if (20 == variableId) {
            setModsClickHandler((ru.quaretia.fragments.orders.OrderModsItemClickHandler) variable);
        }
        else if (5 == variableId) {
            setClickHandler((ru.quaretia.fragments.orders.OrderItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration runs before the field is stored, so changes on the new model reach
     * onFieldChange under local id 0 and the previous model is no longer observed. Bit 0x1 makes
     * executeBindings re-read the whole model.
     */
    public void setModel(@Nullable ru.selvavio.menu.AppMenuItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no executeBindings mask, because the mods handler is read only at click
     * time and no view depends on it.
     */
    public void setModsClickHandler(@Nullable ru.quaretia.fragments.orders.OrderModsItemClickHandler ModsClickHandler) {
        this.mModsClickHandler = ModsClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x210, which passes the handler on to the included buttons
     * binding.
     */
    public void setClickHandler(@Nullable ru.quaretia.fragments.orders.OrderItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the slot given to updateRegistration: 0 is the model, 1 is
     * model.modelItem and 2 is model.item. Returning true makes the superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ru.selvavio.menu.AppMenuItemModel) object, fieldId);
            case 1 :
                return onChangeModelModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
            case 2 :
                return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed (0x1). 18 re-reads modelItem and its texts (0x2). 19
     * redoes only the add-button text, mask 0x221 (0x20). 3 redoes only the orders text, mask
     * 0x2c3 (0x40). Other ids return false and cause no rebind.
     */
    private boolean onChangeModel(ru.selvavio.menu.AppMenuItemModel Model, int fieldId) {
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
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // model.count has no bit of its own; it is read with the whole model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change re-reads the item texts (0x2), while field 22 only rebuilds the orders
     * text through mask 0x2c3 (0x80).
     */
    private boolean onChangeModelModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change re-reads the item (0x4), while field 11 only redraws the favorite icon
     * through mask 0x305 (0x100).
     */
    private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during binding marks a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppMenuItemModel model = mModel;
        OrderItemClickHandler clickHandler = mClickHandler;
        String modelItemTitle = null;
        CharSequence modelItemCostWithRub = null;
        String modelItemCost = null;
        String modelItemDescription = null;
        int modelCount = 0;
        boolean modsMode = false;
        boolean modsModeNegated = false;
        String modsCountText = null;
        String modelMenuInfoDescription = null;
        SectionItem modelSection = null;
        boolean basket = false;
        BarMenuItem modelModelItem = null;
        BarMenuItem modelItem = null;
        List<BarMenuItem> modelItemModificators = null;
        boolean modelItemModificatorsNull = false;
        boolean modelItemModificatorsEmpty = false;
        boolean hideModificators = false;
        boolean modelItemFavorite = false;
        Drawable favoriteDrawable = null;
        String modelItemWeight = null;
        boolean weightVisible = false;
        String modsBasketText = null;
        String ordersCountPrefix = null;
        String ordersText = null;
        boolean hideAddButton = false;
        int modsGroupVisibility = 0;
        int modsListVisibility = 0;
        int buttonsVisibility = 0;
        int costVisibility = 0;
        int structureVisibility = 0;
        int addButtonVisibility = 0;
        int ordersTextVisibility = 0;
        int modificatorsVisibility = 0;
        int weightVisibility = 0;

        // 0x3e7 covers every stored bit except the handler bits 0x8 and 0x10, which need no model
        // reads.
        if ((dirtyFlags & 0x3e7L) != 0) {
            // With a null model, count stays 0 and modsMode false, so the counter shows "0", the
            // mods group and list are gone and the included buttons are visible.
            if ((dirtyFlags & 0x201L) != 0) {
                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                    // read model.modsMode
                    modsMode = model.isModsMode();
                    // read model.menuInfoDescription
                    modelMenuInfoDescription = model.getMenuInfoDescription();
                }

                // These higher bits only record which branch was taken in this local copy; of all
                // such bits, later tests read only 0x400000 and 0x800.
                if (modsMode) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }

                // read Integer.toString(model.count)
                modsCountText = Integer.toString(modelCount);
                modsGroupVisibility = ((modsMode) ? (View.VISIBLE) : (View.GONE));
                modsModeNegated = !modsMode;
                buttonsVisibility = ((modsMode) ? (View.GONE) : (View.VISIBLE));

                if (modsModeNegated) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }

                modsListVisibility = ((modsModeNegated) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x2c7 includes the item bit 0x4 and the field bits 0x40 and 0x80, so the orders text
            // always uses a freshly read modelItem.
            if ((dirtyFlags & 0x2c7L) != 0) {
                if (model != null) {
                    // read model.modelItem
                    modelModelItem = model.getModelItem();
                }
                // Re-registering slot 1 moves the listener to the current modelItem; passing null
                // stops observing it.
                updateRegistration(1, modelModelItem);
                if ((dirtyFlags & 0x203L) != 0) {
                    if (modelModelItem != null) {
                        modelItemTitle = modelModelItem.getTitle();
                        modelItemCostWithRub = modelModelItem.getCostWithRub();
                        modelItemCost = modelModelItem.getCost();
                        modelItemDescription = modelModelItem.getDescription();
                    }
                    // TextUtils.isEmpty is true for null or "", so a missing item hides both the
                    // cost and the structure view.
                    boolean costEmpty = TextUtils.isEmpty(modelItemCost);
                    boolean descriptionEmpty = TextUtils.isEmpty(modelItemDescription);
                    if (costEmpty) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                    if (descriptionEmpty) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                    costVisibility = ((costEmpty) ? (View.GONE) : (View.VISIBLE));
                    structureVisibility = ((descriptionEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // A null modelItem counts as 0; for example, an ordersCount of 2 gives the prefix
                // "Добавлено: 2 x ".
                if ((dirtyFlags & 0x2c3L) != 0) {
                    // read "Добавлено: " + model.modelItem.ordersCount + " x "
                    ordersCountPrefix = "Добавлено: " + (modelModelItem != null ? modelModelItem.getOrdersCount() : 0) + " x ";
                }
            }
            // With a null model, string concatenation turns the missing cost into the text "null".
            if ((dirtyFlags & 0x221L) != 0) {
                // read "Добавить: " + model.modsBasketCost
                modsBasketText = "Добавить: " + (model != null ? model.getModsBasketCost() : null);
            }
            // basket is read under 0x203, which fires whenever 0x201 does, so hideAddButton below
            // always sees a current value.
            if ((dirtyFlags & 0x203L) != 0 && model != null) {
                modelSection = model.getSection();
                basket = model.isBasket();
            }
            if ((dirtyFlags & 0x307L) != 0) {
                if (model != null) {
                    // read model.item
                    modelItem = model.getItem();
                }
                // Re-registering slot 2 follows the current item, so favorite changes (field 11)
                // keep arriving.
                updateRegistration(2, modelItem);
                if ((dirtyFlags & 0x207L) != 0) {
                    if (modelItem != null) {
                        // read model.item.modificators
                        modelItemModificators = modelItem.getModificators();
                    }
                    // The null check runs only under 0x205, and it sets 0x400000 for a non-null
                    // list so the size check after the block knows it may run.
                    if ((dirtyFlags & 0x205L) != 0) {
                        modelItemModificatorsNull = modelItemModificators == null;
                        if (modelItemModificatorsNull) {
                                dirtyFlags |= 0x800000L;
                        } else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x305L) != 0) {
                    // read ViewDataBinding.safeUnbox(model.item.favorite)
                    modelItemFavorite = ViewDataBinding.safeUnbox(modelItem != null ? modelItem.getFavorite() : null);
                    if (modelItemFavorite) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                    favoriteDrawable = AppCompatResources.getDrawable(this.favorite.getContext(),
                            ((modelItemFavorite) ? (R.drawable.ic_like_card_pressed) : (R.drawable.ic_like_card)));
                }
                if ((dirtyFlags & 0x205L) != 0 && modelItem != null) {
                    // read model.item.weight
                    modelItemWeight = modelItem.getWeight();
                }
            }
            // Both parts share mask 0x2c3, so the prefix is always built in the same pass; for
            // example, a prefix of "Добавлено: 2 x " is followed by the basket cost text.
            if ((dirtyFlags & 0x2c3L) != 0) {
                ordersText = ordersCountPrefix + (model != null ? model.getBasketCostWithoutCount() : null);
            }
        }
        // only evaluated when the modificators list is not null
        if ((dirtyFlags & 0x400000L) != 0) {
            modelItemModificatorsEmpty = (modelItemModificators != null ? modelItemModificators.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Outside mods mode the add button is always hidden; in mods mode it hides only for a
            // basket item. For example, modsMode true and basket false gives the add button
            // VISIBLE and the orders text GONE.
            hideAddButton = modsModeNegated ? true : basket;
            if (hideAddButton) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
            } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000L;
            }
            addButtonVisibility = ((hideAddButton) ? (View.GONE) : (View.VISIBLE));
            ordersTextVisibility = ((hideAddButton) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // A null list and an empty list both hide the spinner; a list with 3 entries leaves it
            // visible.
            hideModificators = modelItemModificatorsNull ? true : modelItemModificatorsEmpty;
            if (hideModificators) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000000L;
            } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
            }
            modificatorsVisibility = ((hideModificators) ? (View.GONE) : (View.VISIBLE));
        }
        // the weight is shown only instead of the modificators spinner
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only when 0x800 was set just above, that is, when the spinner is hidden; the
            // weight then shows if it is non-empty.
            weightVisible = !TextUtils.isEmpty(modelItemWeight);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            if (!hideModificators) {
                weightVisible = false;
            }
            if (weightVisible) {
                    dirtyFlags |= 0x200000000L;
            } else {
                    dirtyFlags |= 0x100000000L;
            }
            weightVisibility = ((weightVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.cost, modelItemCostWithRub);
            this.cost.setVisibility(costVisibility);
            // bindModsData receives the section, the selected modelItem and the basket flag, and
            // runs whenever the model or its modelItem changes.
            BindingAdapters.bindModsData(this.mboundView7, modelSection, modelModelItem, basket);
            TextViewBindingAdapter.setText(this.name, modelItemTitle);
            this.structure.setVisibility(structureVisibility);
        }
        // Listeners are attached only on a full invalidate, because the four callback objects
        // never change and they read the handlers at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.favorite.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback8);
            this.modMinusBtn.setOnClickListener(mCallback6);
            this.modPlusBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.favorite, favoriteDrawable);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView13, modsBasketText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(addButtonVisibility);
            this.mboundView14.setVisibility(ordersTextVisibility);
            this.mboundView7.setVisibility(modsListVisibility);
            this.mboundView81.getRoot().setVisibility(buttonsVisibility);
            // The included binding gets the same model, and its own executeBindings is run at the
            // end of this method.
            this.mboundView81.setModel(model);
            this.mboundView9.setVisibility(modsGroupVisibility);
            TextViewBindingAdapter.setText(this.modCountView, modsCountText);
            TextViewBindingAdapter.setText(this.structure, modelMenuInfoDescription);
        }
        if ((dirtyFlags & 0x2c3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, ordersText);
        }
        // Runs on 0x10 or 0x200, so a new click handler reaches the included buttons without
        // re-reading the model.
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.mboundView81.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 1

            this.modificators.setVisibility(modificatorsVisibility);
            TextViewBindingAdapter.setText(this.weight, modelItemWeight);
            this.weight.setVisibility(weightVisibility);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // api target 1

            BindingAdapters.bindSpinnerData(this.modificators, modelModelItem, modificatorsselectedValueAttrChanged, modelItemModificators, R.layout.info_modificator_item, R.layout.info_modificator_dropdown_item);
        }
        // Runs last, after the model and handler were passed on, so the included views bind with
        // this pass's values.
        executeBindingsOn(mboundView81);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        AppMenuItemModel model = mModel;
        // modsClickHandler
        OrderModsItemClickHandler modsClickHandler = mModsClickHandler;
        // clickHandler
        OrderItemClickHandler clickHandler = mClickHandler;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // modsClickHandler != null
        boolean modsClickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Fields are copied to locals first so one click uses a single consistent set of model and
        // handlers; a null handler or model makes the click do nothing.
        switch(sourceId) {
            // Favorite click needs both the click handler and the model, and passes the model's
            // item rather than its modelItem.
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    if(modelJavaLangObjectNull) {
                        clickHandler.onFavoriteClick(model.getItem());
                    }
                }
                break;
            }
            // Minus click needs the mods handler and the model, and passes the currently selected
            // modelItem.
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                modsClickHandlerJavaLangObjectNull = (modsClickHandler) != (null);
                if (modsClickHandlerJavaLangObjectNull) {
                    if(modelJavaLangObjectNull) {
                        modsClickHandler.onModsMinusClick(model.getModelItem());
                    }
                }
                break;
            }
            // Plus click needs the same two objects as minus and also passes modelItem.
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                modsClickHandlerJavaLangObjectNull = (modsClickHandler) != (null);
                if (modsClickHandlerJavaLangObjectNull) {
                    if(modelJavaLangObjectNull) {
                        modsClickHandler.onModsPlusClick(model.getModelItem());
                    }
                }
                break;
            }
            // Add button click needs only the mods handler; the model is not read.
            case 4: {
                modsClickHandlerJavaLangObjectNull = (modsClickHandler) != (null);
                if (modsClickHandlerJavaLangObjectNull) {
                    modsClickHandler.onModsAdd();
                }
                break;
            }
        }
    }
}

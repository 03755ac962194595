/*
 * Resolves this module's data-binding layouts. A layout resource id is mapped to a local code from
 * 1 to 16, and the root view's tag is checked against the expected "layout/<name>_0" string. If it
 * matches, the generated binding class for that layout is built. The other lookups run the reverse
 * way, from a tag string to a resource id and from a local property id to its name, and each table
 * sits in a nested holder class. Unknown ids give null or 0 rather than an exception, and two
 * further mappers are returned as dependencies.
 */
package ru.quaretia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.quaretia.databinding.FragmentBasketMenuItemBindingImpl;
import ru.quaretia.databinding.FragmentGalleryItemsItemBindingImpl;
import ru.quaretia.databinding.FragmentMenuGroupsItemBindingImpl;
import ru.quaretia.databinding.FragmentMenuItemInfoBindingImpl;
import ru.quaretia.databinding.FragmentMenuItemInfoImageOnlyBindingImpl;
import ru.quaretia.databinding.FragmentMenuItemsItemBindingImpl;
import ru.quaretia.databinding.FragmentOrderMenuItemInfoBindingImpl;
import ru.quaretia.databinding.FragmentOrderMenuItemsItemBindingImpl;
import ru.quaretia.databinding.FragmentOrdersHistoryItemBindingImpl;
import ru.selvavio.databinding.LayoutModDefaultItemBindingImpl;
import ru.selvavio.databinding.LayoutModItemBasketBindingImpl;
import ru.selvavio.databinding.LayoutModMultipleItemBindingImpl;
import ru.selvavio.databinding.LayoutModSectionBasketBindingImpl;
import ru.quaretia.databinding.LayoutModSectionBindingImpl;
import ru.selvavio.databinding.LayoutModSingleItemBindingImpl;
import ru.quaretia.databinding.MenuItemButtonsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes, numbered 1 to 16 in the order of the tables below. None of them is 0,
   * because SparseIntArray.get returns 0 for a missing key and 0 must mean the layout is not one
   * of this module's.
   */
  private static final int LAYOUT_FRAGMENTBASKETMENUITEM = 1;

  private static final int LAYOUT_FRAGMENTGALLERYITEMSITEM = 2;

  private static final int LAYOUT_FRAGMENTMENUGROUPSITEM = 3;

  private static final int LAYOUT_FRAGMENTMENUITEMINFO = 4;

  private static final int LAYOUT_FRAGMENTMENUITEMINFOIMAGEONLY = 5;

  private static final int LAYOUT_FRAGMENTMENUITEMSITEM = 6;

  private static final int LAYOUT_FRAGMENTORDERMENUITEMINFO = 7;

  private static final int LAYOUT_FRAGMENTORDERMENUITEMSITEM = 8;

  private static final int LAYOUT_FRAGMENTORDERSHISTORYITEM = 9;

  private static final int LAYOUT_LAYOUTMODDEFAULTITEM = 10;

  private static final int LAYOUT_LAYOUTMODITEMBASKET = 11;

  private static final int LAYOUT_LAYOUTMODMULTIPLEITEM = 12;

  private static final int LAYOUT_LAYOUTMODSECTION = 13;

  private static final int LAYOUT_LAYOUTMODSECTIONBASKET = 14;

  private static final int LAYOUT_LAYOUTMODSINGLEITEM = 15;

  private static final int LAYOUT_MENUITEMBUTTONS = 16;

  /**
   * Maps a resource id to its local code. It is sized 16, one slot for each layout put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once at class initialisation. Each R.layout id gets exactly one code, and the switch
    // in getDataBinder has one case for each code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket_menu_item, LAYOUT_FRAGMENTBASKETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_items_item, LAYOUT_FRAGMENTGALLERYITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_groups_item, LAYOUT_FRAGMENTMENUGROUPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_item_info, LAYOUT_FRAGMENTMENUITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_item_info_image_only, LAYOUT_FRAGMENTMENUITEMINFOIMAGEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_items_item, LAYOUT_FRAGMENTMENUITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_menu_item_info, LAYOUT_FRAGMENTORDERMENUITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_menu_items_item, LAYOUT_FRAGMENTORDERMENUITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_history_item, LAYOUT_FRAGMENTORDERSHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_default_item, LAYOUT_LAYOUTMODDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_item_basket, LAYOUT_LAYOUTMODITEMBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_multiple_item, LAYOUT_LAYOUTMODMULTIPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_section, LAYOUT_LAYOUTMODSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_section_basket, LAYOUT_LAYOUTMODSECTIONBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_single_item, LAYOUT_LAYOUTMODSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_buttons, LAYOUT_MENUITEMBUTTONS);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.menu_item_buttons gives
   * code 16, and a root tagged "layout/menu_item_buttons_0" yields a new
   * MenuItemButtonsBindingImpl. Any other non-null tag throws IllegalArgumentException, and a null
   * tag throws RuntimeException before the switch is reached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips every check and falls through to return null, so a layout that is not in
    // the table returns null without its view's tag being read.
    if(localizedLayoutId > 0) {
      // The root must carry a tag. Each case below accepts only the exact string for its own
      // layout, which here is always the "_0" form.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any registered layout whose root has no tag. The message does not name the
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 16 has a case that either returns a binding or throws. So for a
      // registered layout whose root has a tag, the method never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBASKETMENUITEM: {
          if ("layout/fragment_basket_menu_item_0".equals(tag)) {
            return new FragmentBasketMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYITEMSITEM: {
          if ("layout/fragment_gallery_items_item_0".equals(tag)) {
            return new FragmentGalleryItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUGROUPSITEM: {
          if ("layout/fragment_menu_groups_item_0".equals(tag)) {
            return new FragmentMenuGroupsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_groups_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUITEMINFO: {
          if ("layout/fragment_menu_item_info_0".equals(tag)) {
            return new FragmentMenuItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUITEMINFOIMAGEONLY: {
          if ("layout/fragment_menu_item_info_image_only_0".equals(tag)) {
            return new FragmentMenuItemInfoImageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_item_info_image_only is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUITEMSITEM: {
          if ("layout/fragment_menu_items_item_0".equals(tag)) {
            return new FragmentMenuItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERMENUITEMINFO: {
          if ("layout/fragment_order_menu_item_info_0".equals(tag)) {
            return new FragmentOrderMenuItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_menu_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERMENUITEMSITEM: {
          if ("layout/fragment_order_menu_items_item_0".equals(tag)) {
            return new FragmentOrderMenuItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_menu_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSHISTORYITEM: {
          if ("layout/fragment_orders_history_item_0".equals(tag)) {
            return new FragmentOrdersHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODDEFAULTITEM: {
          if ("layout/layout_mod_default_item_0".equals(tag)) {
            return new LayoutModDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODITEMBASKET: {
          if ("layout/layout_mod_item_basket_0".equals(tag)) {
            return new LayoutModItemBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_item_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODMULTIPLEITEM: {
          if ("layout/layout_mod_multiple_item_0".equals(tag)) {
            return new LayoutModMultipleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_multiple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODSECTION: {
          if ("layout/layout_mod_section_0".equals(tag)) {
            return new LayoutModSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODSECTIONBASKET: {
          if ("layout/layout_mod_section_basket_0".equals(tag)) {
            return new LayoutModSectionBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_section_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMODSINGLEITEM: {
          if ("layout/layout_mod_single_item_0".equals(tag)) {
            return new LayoutModSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mod_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMBUTTONS: {
          if ("layout/menu_item_buttons_0".equals(tag)) {
            return new MenuItemButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array returns null at
   * once. Otherwise the first view's tag must be non-null, but the switch has no cases, so every
   * outcome except the missing-tag exception is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; tags on the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. Null and unrecognised tags
   * both give 0. For example, "layout/layout_mod_section_0" gives R.layout.layout_mod_section,
   * while "layout/layout_mod_section_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key, and that null is turned into 0 here instead of being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a property id in InnerBrLookup. Ids outside 0 to 16 get null from the
   * SparseArray rather than an exception. For example, 0 gives "_all", 16 gives "text" and 17
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. It holds two fresh mapper instances in this order: the
   * androidx base-adapters mapper, then the one in package ru.brisarex.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.brisarex.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Java initialises it, and so fills sKeys, only on the
   * first access to sKeys, so the table is not built until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Sized 17 for the ids 0 through 16 put below, one name for each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "basketCost");
      sKeys.put(2, "basketCostWithoutCount");
      sKeys.put(3, "checked");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "count");
      sKeys.put(6, "favorite");
      sKeys.put(7, "isBasket");
      sKeys.put(8, "item");
      sKeys.put(9, "modSection");
      sKeys.put(10, "model");
      sKeys.put(11, "modelItem");
      sKeys.put(12, "modsBasketCost");
      sKeys.put(13, "modsClickHandler");
      sKeys.put(14, "ordersCount");
      sKeys.put(15, "ordersValueWithRub");
      sKeys.put(16, "text");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, initialised lazily in the same way as
   * InnerBrLookup. Its keys are the same 16 tag strings that getDataBinder compares against, so a
   * tag accepted there resolves here to the layout id that led to it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each value is an R.layout id. Each key is that layout's name with "layout/" in front and
      // "_0" after it.
      sKeys.put("layout/fragment_basket_menu_item_0", R.layout.fragment_basket_menu_item);
      sKeys.put("layout/fragment_gallery_items_item_0", R.layout.fragment_gallery_items_item);
      sKeys.put("layout/fragment_menu_groups_item_0", R.layout.fragment_menu_groups_item);
      sKeys.put("layout/fragment_menu_item_info_0", R.layout.fragment_menu_item_info);
      sKeys.put("layout/fragment_menu_item_info_image_only_0", R.layout.fragment_menu_item_info_image_only);
      sKeys.put("layout/fragment_menu_items_item_0", R.layout.fragment_menu_items_item);
      sKeys.put("layout/fragment_order_menu_item_info_0", R.layout.fragment_order_menu_item_info);
      sKeys.put("layout/fragment_order_menu_items_item_0", R.layout.fragment_order_menu_items_item);
      sKeys.put("layout/fragment_orders_history_item_0", R.layout.fragment_orders_history_item);
      sKeys.put("layout/layout_mod_default_item_0", R.layout.layout_mod_default_item);
      sKeys.put("layout/layout_mod_item_basket_0", R.layout.layout_mod_item_basket);
      sKeys.put("layout/layout_mod_multiple_item_0", R.layout.layout_mod_multiple_item);
      sKeys.put("layout/layout_mod_section_0", R.layout.layout_mod_section);
      sKeys.put("layout/layout_mod_section_basket_0", R.layout.layout_mod_section_basket);
      sKeys.put("layout/layout_mod_single_item_0", R.layout.layout_mod_single_item);
      sKeys.put("layout/menu_item_buttons_0", R.layout.menu_item_buttons);
    }
  }
}

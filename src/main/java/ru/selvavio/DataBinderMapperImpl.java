/*
 * Maps layout resources to their binding classes for the androidx data-binding framework. A layout
 * resource id is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then match the one string expected for that layout before the matching
 * binding class is built. getLayoutId works the other way, from tag string to resource id, and
 * convertBrIdToString turns binding-variable ids into names, each through a nested holder table.
 * collectDependencies returns further mappers, from the androidx base adapters library and two
 * other packages, for the framework to consult alongside this one.
 */
package ru.selvavio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.selvavio.databinding.ActivityAddressBindingImpl;
import ru.selvavio.databinding.ActivityCitiesBindingImpl;
import ru.selvavio.databinding.ActivityOrderBindingImpl;
import ru.selvavio.databinding.ActivitySmsBindingImpl;
import ru.selvavio.databinding.AppMenuItemButtonsBindingImpl;
import ru.selvavio.databinding.FragmentAppBasketMenuItemBindingImpl;
import ru.selvavio.databinding.FragmentAppMenuGroupsItemBindingImpl;
import ru.selvavio.databinding.FragmentAppOrderMenuItemInfoBindingImpl;
import ru.selvavio.databinding.FragmentAppOrderMenuItemsItemBindingImpl;
import ru.selvavio.databinding.FragmentAppOrdersHistoryItemBindingImpl;
import ru.selvavio.databinding.FragmentBonusesBindingImpl;
import ru.selvavio.databinding.FragmentMenuItemModifiersBindingImpl;
import ru.selvavio.databinding.FragmentOthersBindingImpl;
import ru.selvavio.databinding.LayoutAddressItemBindingImpl;
import ru.selvavio.databinding.LayoutAddressNumberItemBindingImpl;
import ru.selvavio.databinding.LayoutCitiesItemBindingImpl;
import ru.selvavio.databinding.LayoutMenuItemButtonsBindingImpl;
import ru.selvavio.databinding.LayoutModDefaultItemBindingImpl;
import ru.selvavio.databinding.LayoutModItemBasketBindingImpl;
import ru.selvavio.databinding.LayoutModMultipleItemBindingImpl;
import ru.selvavio.databinding.LayoutModSectionBasketBindingImpl;
import ru.selvavio.databinding.LayoutModSectionBindingImpl;
import ru.selvavio.databinding.LayoutModSingleItemBindingImpl;
import ru.selvavio.databinding.LayoutOthersItemBindingImpl;

/**
 * Keeps no instance state: every table is static and filled once when its class is initialized, so
 * any number of instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 24 with none at 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as an unknown layout; a new layout needs the next
   * unused positive number and a matching case.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYCITIES = 2;

  private static final int LAYOUT_ACTIVITYORDER = 3;

  private static final int LAYOUT_ACTIVITYSMS = 4;

  private static final int LAYOUT_APPMENUITEMBUTTONS = 5;

  private static final int LAYOUT_FRAGMENTAPPBASKETMENUITEM = 6;

  private static final int LAYOUT_FRAGMENTAPPMENUGROUPSITEM = 7;

  private static final int LAYOUT_FRAGMENTAPPORDERMENUITEMINFO = 8;

  private static final int LAYOUT_FRAGMENTAPPORDERMENUITEMSITEM = 9;

  private static final int LAYOUT_FRAGMENTAPPORDERSHISTORYITEM = 10;

  private static final int LAYOUT_FRAGMENTBONUSES = 11;

  private static final int LAYOUT_FRAGMENTMENUITEMMODIFIERS = 12;

  private static final int LAYOUT_FRAGMENTOTHERS = 13;

  private static final int LAYOUT_LAYOUTADDRESSITEM = 14;

  private static final int LAYOUT_LAYOUTADDRESSNUMBERITEM = 15;

  private static final int LAYOUT_LAYOUTCITIESITEM = 16;

  private static final int LAYOUT_LAYOUTMENUITEMBUTTONS = 17;

  private static final int LAYOUT_LAYOUTMODDEFAULTITEM = 18;

  private static final int LAYOUT_LAYOUTMODITEMBASKET = 19;

  private static final int LAYOUT_LAYOUTMODMULTIPLEITEM = 20;

  private static final int LAYOUT_LAYOUTMODSECTION = 21;

  private static final int LAYOUT_LAYOUTMODSECTIONBASKET = 22;

  private static final int LAYOUT_LAYOUTMODSINGLEITEM = 23;

  private static final int LAYOUT_LAYOUTOTHERSITEM = 24;

  /**
   * Capacity 24 matches the number of layouts put below, but it is only an initial size, so a
   * table that grows past it still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each R.layout id here must also appear in InnerLayoutIdLookup under the same tag string that
    // getDataBinder compares, or the two directions of lookup disagree for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cities, LAYOUT_ACTIVITYCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms, LAYOUT_ACTIVITYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_menu_item_buttons, LAYOUT_APPMENUITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_basket_menu_item, LAYOUT_FRAGMENTAPPBASKETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_menu_groups_item, LAYOUT_FRAGMENTAPPMENUGROUPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_order_menu_item_info, LAYOUT_FRAGMENTAPPORDERMENUITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_order_menu_items_item, LAYOUT_FRAGMENTAPPORDERMENUITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_orders_history_item, LAYOUT_FRAGMENTAPPORDERSHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonuses, LAYOUT_FRAGMENTBONUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_item_modifiers, LAYOUT_FRAGMENTMENUITEMMODIFIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_item, LAYOUT_LAYOUTADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_number_item, LAYOUT_LAYOUTADDRESSNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cities_item, LAYOUT_LAYOUTCITIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_item_buttons, LAYOUT_LAYOUTMENUITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_default_item, LAYOUT_LAYOUTMODDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_item_basket, LAYOUT_LAYOUTMODITEMBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_multiple_item, LAYOUT_LAYOUTMODMULTIPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_section, LAYOUT_LAYOUTMODSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_section_basket, LAYOUT_LAYOUTMODSECTIONBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mod_single_item, LAYOUT_LAYOUTMODSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_others_item, LAYOUT_LAYOUTOTHERSITEM);
  }

  /**
   * Returns a new binding for a single root view, throws when a known layout's view has a missing
   * or wrong tag, and returns null for any layout id this table does not hold.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, so a layout this mapper does not know skips the tag
    // check entirely and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null before the switch, so a known layout whose root view carries
      // no tag fails with RuntimeException and never returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.activity_sms maps to 4, so the tag must equal exactly
      // "layout/activity_sms_0"; String.equals is false for any object that is not a String, so
      // even a non-String tag with the same text throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          // A known layout with a different tag throws here instead of returning null, and the
          // message carries the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITIES: {
          if ("layout/activity_cities_0".equals(tag)) {
            return new ActivityCitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMS: {
          if ("layout/activity_sms_0".equals(tag)) {
            return new ActivitySmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMENUITEMBUTTONS: {
          if ("layout/app_menu_item_buttons_0".equals(tag)) {
            return new AppMenuItemButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_menu_item_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPBASKETMENUITEM: {
          if ("layout/fragment_app_basket_menu_item_0".equals(tag)) {
            return new FragmentAppBasketMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_basket_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPMENUGROUPSITEM: {
          if ("layout/fragment_app_menu_groups_item_0".equals(tag)) {
            return new FragmentAppMenuGroupsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_menu_groups_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPORDERMENUITEMINFO: {
          if ("layout/fragment_app_order_menu_item_info_0".equals(tag)) {
            return new FragmentAppOrderMenuItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_order_menu_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPORDERMENUITEMSITEM: {
          if ("layout/fragment_app_order_menu_items_item_0".equals(tag)) {
            return new FragmentAppOrderMenuItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_order_menu_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPORDERSHISTORYITEM: {
          if ("layout/fragment_app_orders_history_item_0".equals(tag)) {
            return new FragmentAppOrdersHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_orders_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBONUSES: {
          if ("layout/fragment_bonuses_0".equals(tag)) {
            return new FragmentBonusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonuses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUITEMMODIFIERS: {
          if ("layout/fragment_menu_item_modifiers_0".equals(tag)) {
            return new FragmentMenuItemModifiersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_item_modifiers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERS: {
          if ("layout/fragment_others_0".equals(tag)) {
            return new FragmentOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSITEM: {
          if ("layout/layout_address_item_0".equals(tag)) {
            return new LayoutAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSNUMBERITEM: {
          if ("layout/layout_address_number_item_0".equals(tag)) {
            return new LayoutAddressNumberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCITIESITEM: {
          if ("layout/layout_cities_item_0".equals(tag)) {
            return new LayoutCitiesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cities_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENUITEMBUTTONS: {
          if ("layout/layout_menu_item_buttons_0".equals(tag)) {
            return new LayoutMenuItemButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_item_buttons is invalid. Received: " + tag);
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
        case  LAYOUT_LAYOUTOTHERSITEM: {
          if ("layout/layout_others_item_0".equals(tag)) {
            return new LayoutOthersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_others_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for a positive number with no case, which does not occur
    // while every number from 1 to 24 has its own case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views has at least one element when
    // views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any later views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout the method only insists on a non-null tag
      // on views[0] and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing, the same result an unrecognised tag gets below.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_others_0" yields R.layout.fragment_others, which getDataBinder
    // maps to internal number 13. This line is also the first use that loads InnerLayoutIdLookup,
    // and the null check keeps auto-unboxing of a missing entry from throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 32, so an unknown id comes back as null
    // rather than as an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; each call builds new instances and keeps
    // no list between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first, followed by the mappers of the ru.brisarex
    // and ru.quaretia packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.brisarex.DataBinderMapperImpl());
    result.add(new ru.quaretia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes a nested class on its first use, not with the outer class,
   * so this table is filled only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the consecutive ids 0 to 32, which is why the capacity is 33; id 0 is the name
     * "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "basketCost");
      sKeys.put(3, "basketCostWithoutCount");
      sKeys.put(4, "checked");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "count");
      sKeys.put(7, "dateText");
      sKeys.put(8, "deliveryText");
      sKeys.put(9, "exactlyInTime");
      sKeys.put(10, "exactlyInTimeText");
      sKeys.put(11, "favorite");
      sKeys.put(12, "icon");
      sKeys.put(13, "isBasket");
      sKeys.put(14, "item");
      sKeys.put(15, "loading");
      sKeys.put(16, "modSection");
      sKeys.put(17, "model");
      sKeys.put(18, "modelItem");
      sKeys.put(19, "modsBasketCost");
      sKeys.put(20, "modsClickHandler");
      sKeys.put(21, "number");
      sKeys.put(22, "ordersCount");
      sKeys.put(23, "ordersValueWithRub");
      sKeys.put(24, "phone");
      sKeys.put(25, "pickup");
      sKeys.put(26, "registered");
      sKeys.put(27, "state");
      sKeys.put(28, "text");
      sKeys.put(29, "timeText");
      sKeys.put(30, "title");
      sKeys.put(31, "user");
      sKeys.put(32, "value");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP by way of the tag strings: each key is the exact tag
   * getDataBinder compares, and each value is the R.layout id that tag belongs to. Like
   * InnerBrLookup it loads lazily, here on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // These keys must match the literals in getDataBinder character for character; a typo in
      // either place makes that layout resolve in one direction but fail in the other.
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_cities_0", R.layout.activity_cities);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_sms_0", R.layout.activity_sms);
      sKeys.put("layout/app_menu_item_buttons_0", R.layout.app_menu_item_buttons);
      sKeys.put("layout/fragment_app_basket_menu_item_0", R.layout.fragment_app_basket_menu_item);
      sKeys.put("layout/fragment_app_menu_groups_item_0", R.layout.fragment_app_menu_groups_item);
      sKeys.put("layout/fragment_app_order_menu_item_info_0", R.layout.fragment_app_order_menu_item_info);
      sKeys.put("layout/fragment_app_order_menu_items_item_0", R.layout.fragment_app_order_menu_items_item);
      sKeys.put("layout/fragment_app_orders_history_item_0", R.layout.fragment_app_orders_history_item);
      sKeys.put("layout/fragment_bonuses_0", R.layout.fragment_bonuses);
      sKeys.put("layout/fragment_menu_item_modifiers_0", R.layout.fragment_menu_item_modifiers);
      sKeys.put("layout/fragment_others_0", R.layout.fragment_others);
      sKeys.put("layout/layout_address_item_0", R.layout.layout_address_item);
      sKeys.put("layout/layout_address_number_item_0", R.layout.layout_address_number_item);
      sKeys.put("layout/layout_cities_item_0", R.layout.layout_cities_item);
      sKeys.put("layout/layout_menu_item_buttons_0", R.layout.layout_menu_item_buttons);
      sKeys.put("layout/layout_mod_default_item_0", R.layout.layout_mod_default_item);
      sKeys.put("layout/layout_mod_item_basket_0", R.layout.layout_mod_item_basket);
      sKeys.put("layout/layout_mod_multiple_item_0", R.layout.layout_mod_multiple_item);
      sKeys.put("layout/layout_mod_section_0", R.layout.layout_mod_section);
      sKeys.put("layout/layout_mod_section_basket_0", R.layout.layout_mod_section_basket);
      sKeys.put("layout/layout_mod_single_item_0", R.layout.layout_mod_single_item);
      sKeys.put("layout/layout_others_item_0", R.layout.layout_others_item);
    }
  }
}

/*
 * Shows one menu section: the starter puts a SectionItem into the Intent, and onCreate reads it
 * back and places one fragment into fragment_container. Image content gets a gallery fragment and
 * anything else a plain items fragment, both from the factory held by MENU.INSTANCE. Subclasses
 * change the fragment kind by overriding the two new…Instance hooks.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.braretro.BaseActivity;
import ru.quaretia.model.ContentType;
import ru.quaretia.model.SectionItem;

public class MenuItemsActivity extends BaseActivity {

    protected static final String SECTION_ITEM_KEY = "SECTION_ITEM_KEY";

    public static void startActivity(Activity activity, SectionItem item) {
        Intent intent = new Intent(activity, MenuItemsActivity.class);
        intent.putExtra(SECTION_ITEM_KEY, item);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_items);

        // Only on a fresh start: after recreation the FragmentManager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            SectionItem item = (SectionItem) getIntent().getSerializableExtra(SECTION_ITEM_KEY);
            // Without the extra, a section built from fixed values is used so the screen still
            // opens.
            if (item == null) {
                item = new SectionItem("1", "", "Меню");
            }
            Fragment fragment = getItemsFragment(item);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    protected Fragment getItemsFragment(SectionItem item) {
        // CONTENT_TYPE_IMAGES goes to the gallery hook and every other content type goes to the
        // menu hook.
        return ContentType.CONTENT_TYPE_IMAGES == item.getContentType() ?
                newGalleryItemsFragmentInstance(item) :
                newMenuItemsFragmentInstance(item);
    }

    protected Fragment newMenuItemsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceMenuItemsFragment(item);
    }

    protected Fragment newGalleryItemsFragmentInstance(SectionItem item) {
        return MENU.INSTANCE.getFactory().newInstanceGalleryItemsFragment(item);
    }
}

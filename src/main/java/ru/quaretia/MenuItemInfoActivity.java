/*
 * Pages through a list of BarMenuItem with one info fragment per item, opening at a chosen index.
 * startActivity packs the list, the index, the basket flag and a title into the intent. onCreate
 * reads them back, from the saved state when the activity is recreated and otherwise from the
 * intent, then attaches a ViewPager adapter. The basket flag is passed to every page's fragment
 * through MENU.INSTANCE's factory.
 */
package ru.quaretia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.braretro.BaseActivity;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.DataContainer;

public class MenuItemInfoActivity extends BaseActivity {
    protected static final String ITEMS_KEY = "ITEMS_KEY";
    protected static final String INDEX_KEY = "INDEX_KEY";

    protected static final String IS_BASKET_KEY = "IS_BASKET_KEY";
    private List<BarMenuItem> mData = new ArrayList<>();
    private int mIndex = 0;
    protected Boolean mIsBasket = false;

    public static void startActivity(Activity context, String title, int index, List<BarMenuItem> data, Boolean isBasket) {
        Bundle bundle = new Bundle();

        // The list is wrapped in a DataContainer so it can be stored with putSerializable.
        // onCreate casts it back and calls getData().
        bundle.putSerializable(ITEMS_KEY, new DataContainer<>(data));
        bundle.putInt(INDEX_KEY, index);
        bundle.putBoolean(IS_BASKET_KEY, isBasket);
        // The title uses a literal key with no constant and is not read back by this class.
        bundle.putString("TITLE_KEY", title);

        Intent intent = new Intent(context, MenuItemInfoActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_item_info);

        // Saved state takes priority over the intent, so a recreated activity uses the values from
        // onSaveInstanceState. If ITEMS_KEY is missing from either source, the cast yields null
        // and getData() throws a NullPointerException.
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt(INDEX_KEY, 0);
            mData = ((DataContainer) savedInstanceState.getSerializable(ITEMS_KEY)).getData();
            mIsBasket = savedInstanceState.getBoolean(IS_BASKET_KEY, false);
        } else {
            mIndex = getIntent().getIntExtra(INDEX_KEY, 0);
            mData = ((DataContainer) getIntent().getSerializableExtra(ITEMS_KEY)).getData();
            mIsBasket = getIntent().getBooleanExtra(IS_BASKET_KEY, false);
        }

        // Instantiate a ViewPager and a PagerAdapter.
        ViewPager pager = findViewById(R.id.pager);
        PagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The pager opens at mIndex. For a list of 5 items and an index of 2, the third item's
        // fragment is shown first.
        pager.setCurrentItem(mIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(INDEX_KEY, mIndex);
        outState.putSerializable(ITEMS_KEY, new DataContainer<>(mData));
        outState.putSerializable(IS_BASKET_KEY, mIsBasket);
    }

    // Pager adapter that shows one item info fragment per menu item.
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the position when the pager asks for it. The position runs
            // from 0 to getCount() - 1.
            return newMenuItemInfoFragmentInstance(mData.get(position));
        }

        @Override
        public int getCount() {
            return mData.size();
        }
    }

    /**
     * Subclasses can override this hook to supply a different fragment. The default passes
     * mIsBasket through unchanged.
     */
    protected Fragment newMenuItemInfoFragmentInstance(BarMenuItem barMenuItem) {
        return MENU.INSTANCE.getFactory().newInstanceMenuItemInfoFragment(barMenuItem, mIsBasket);
    }
}

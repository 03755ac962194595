/*
 * Shows a list of Serializable items in a RecyclerView inside a pull-to-refresh layout, while
 * subclasses supply the fetching in loadData and the adapter in createAdapter. onCreate restores
 * mData from the saved Bundle, where it is wrapped in a DataContainer. onActivityCreated fetches
 * only when that list is empty. onCreateView inflates the layout, wires the refresh listener,
 * layout manager, configureListView hook and adapter, then scrolls back to the saved position.
 * onSaveInstanceState writes the scroll state and the data for the next onCreate, and subclasses
 * call setLoading to show or hide the spinner.
 */
package ru.braretro;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.quaretia.model.DataContainer;
import ru.brisarex.recyclerview.WrapContentLinearLayoutManager;

public abstract class ItemsBaseFragment<T extends Serializable> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * onCreate replaces a null restored list with an empty one, so code after onCreate can call
     * size() without a null check.
     */
    protected List<T> mData = new ArrayList<>();
    /**
     * Bundle keys shared by onSaveInstanceState and the restore steps in onCreate and
     * onCreateView.
     */
    private static final String DATA_KEY = "ListFragment.DATA_KEY";
    private static final String FIRST_VISIBLE_POSITION_KEY = "ListFragment.FIRST_VISIBLE_POSITION_KEY";
    private static final String FIRST_VISIBLE_VIEW_KEY = "ListFragment.FIRST_VISIBLE_VIEW_KEY";
    protected RecyclerView mListView;
    /**
     * Built by createAdapter during onCreateView, so it is null before the view exists.
     */
    protected RecyclerView.Adapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((savedInstanceState != null) && savedInstanceState.containsKey(DATA_KEY)) {
            DataContainer<T> dataContainer = (DataContainer<T>) savedInstanceState.getSerializable(DATA_KEY);
            if (dataContainer != null) {
                mData = dataContainer.getData();
            }
        }

        // getData may hand back null, and the size() check in onActivityCreated would then fail.
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A list restored from saved state is shown as is; only an empty list, including one that
        // was saved empty, triggers a fetch.
        if (mData.size() == 0) {
            reloadData();
        }
    }

    /**
     * An overriding layout must still contain views with ids refresh and list, because
     * onCreateView looks both up and uses them without null checks.
     */
    protected int getViewResId() {
        return R.layout.fragment_items_base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewResId(), container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        Context context = view.getContext();
        mListView = view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        mListView.setLayoutManager(layoutManager);
        // The hook runs after the layout manager is set and before the adapter is attached.
        configureListView(mListView, layoutManager);
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the item count is known; a saved position of 12
        // with 10 items is skipped.
        if (savedInstanceState != null) {
            setFirstVisibleItemPosition(savedInstanceState.getInt(FIRST_VISIBLE_POSITION_KEY));
        }

        return view;
    }

    protected void setLoading(final boolean loading) {
        try {
            // Skips the update once the fragment is detached. Any Throwable, such as calling this
            // before onCreateView has set the refresh view, is logged and swallowed.
            if (getActivity() == null) {
                return;
            }

            // View.post runs the change on the UI thread, so loadData implementations may call
            // this from a background thread.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(loading);
                }
            });
        } catch (Throwable ex) {
            Log.e("TAG", ex.toString());
        }
    }

    /**
     * Both the initial load and a pull gesture go through here, and both always request a visible
     * progress indicator.
     */
    public void reloadData() {
        loadData(true);
    }

    protected abstract void loadData(Boolean showProgress);

    protected abstract RecyclerView.Adapter createAdapter();

    @Override
    public void onRefresh() {
        reloadData();
    }

    /**
     * Gives -1 when the list is not created or its manager is not linear;
     * findFirstVisibleItemPosition also gives -1 for an empty list.
     */
    private int getFirstVisibleItemPosition() {
        int pos = -1;

        if (mListView != null) {
            RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
            if ((layoutManager != null) && (layoutManager instanceof LinearLayoutManager)) {
                pos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
        }

        return pos;
    }

    /**
     * Needs mListView to be set, which onCreateView does before calling this.
     */
    private void setFirstVisibleItemPosition(int pos) {
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();

        if (null != layoutManager) {
            int count = layoutManager.getItemCount();

            // The position must fall below the adapter's item count.
            if (-1 != pos && pos < count) {
                layoutManager.scrollToPosition(pos);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mListView != null) {
            outState.putInt(FIRST_VISIBLE_POSITION_KEY, getFirstVisibleItemPosition());
            // Stores the top child's pixel offset next to the position.
            View topView = mListView.getChildAt(0);
            outState.putInt(FIRST_VISIBLE_VIEW_KEY, topView != null ? topView.getTop() : 0);
        }

        // The data is always saved, even when empty, so onCreate can tell a saved empty list from
        // a fresh start only by its size.
        outState.putSerializable(DATA_KEY, new DataContainer<>(mData));
    }

    /**
     * Default does nothing; subclasses may add decorations or listeners here.
     */
    protected void configureListView(RecyclerView listView, LinearLayoutManager layoutManager) {

    }
}

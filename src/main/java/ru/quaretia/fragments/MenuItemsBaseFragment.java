/*
 * Base fragment that shows a list of BarMenuItem in a RecyclerView, while subclasses supply the
 * layouts, the adapter and loadData. onCreate restores the ID and the saved items. onCreateView
 * builds the list, picks a linear or grid layout manager, attaches the adapter and restores the
 * scroll position. onActivityCreated starts a load only if no items came back. Pull-to-refresh and
 * reloadData both call loadData(true), and setLoading drives the refresh spinner.
 * onSaveInstanceState writes the ID, scroll position and items, and subscriptions passed to
 * addToDisposable are disposed in onDestroy.
 */
package ru.quaretia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.brisarex.recyclerview.RecyclerBindingAdapter;
import ru.braretro.BaseFragment;
import ru.quaretia.App;
import ru.quaretia.R;
import ru.quaretia.common.ObservableUtils;
import ru.quaretia.db.FavoriteItemDao;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.DataContainer;

public abstract class MenuItemsBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ID_KEY = "ID_KEY";
    /**
     * Starts from a fresh App value and is replaced in onCreate by the saved one, so a re-created
     * fragment keeps its ID.
     */
    protected int ID = App.getUniqueIntValue();

    private SwipeRefreshLayout mSwipeRefreshLayout;

    public abstract String getName();

    protected abstract int getViewResId();

    protected abstract int getItemResId();

    /**
     * A value above 1 makes onCreateView use a GridLayoutManager with that many columns; 1 or less
     * gives a vertical LinearLayoutManager.
     */
    protected int getColumnCount() {
        return 1;
    }

    protected RecyclerView mListView;

    protected RecyclerBindingAdapter mAdapter;

    protected List<BarMenuItem> mData = new ArrayList<>();

    private static final String DATA_KEY = "ListFragment.DATA_KEY";
    private static final String FIRST_VISIBLE_POSITION_KEY = "ListFragment.FIRST_VISIBLE_POSITION_KEY";
    private static final String FIRST_VISIBLE_VIEW_KEY = "ListFragment.FIRST_VISIBLE_VIEW_KEY";

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The current ID is the default, so a bundle without ID_KEY keeps the fresh value.
            ID = savedInstanceState.getInt(ID_KEY, ID);
            if (savedInstanceState.containsKey(DATA_KEY)) {
                DataContainer<BarMenuItem> data = (DataContainer<BarMenuItem>) savedInstanceState.getSerializable(DATA_KEY);
                if (data != null) {
                    mData = data.getData();
                }
            }
        }
        // A restored container may hold a null list; this guard keeps mData non-null for the size
        // check in onActivityCreated.
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    /**
     * Hook called after the layout manager is set and before the adapter is attached; it does
     * nothing by default.
     */
    protected void addDecorations() {

    }

    protected int getDividerResId() {
        return R.drawable.menu_items_divider;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipping the load when items were restored means a re-created fragment shows saved data
        // without a new request.
        if (mData.size() == 0) {
            reloadData();
        }
    }

    public void onFavoriteClick(final BarMenuItem item) {
        // A null flag counts as not favorite, so null or false becomes true and true becomes
        // false; the item changes before the DAO call runs.
        item.setFavorite(!Boolean.TRUE.equals(item.getFavorite()));

        // The DAO call runs on the io scheduler and is observed on the main thread; its result is
        // ignored and the subscription is not passed to addToDisposable.
        ObservableUtils.makeObservable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return FavoriteItemDao.Companion.toggleFavorite(item);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(getViewResId(), container, false);

        // The refresh view is optional: without R.id.refresh there is no pull-to-refresh and
        // setLoading does nothing.
        mSwipeRefreshLayout = v.findViewById(R.id.refresh);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        Context context = v.getContext();

        // The layout must contain R.id.list, otherwise findViewById returns null and
        // setLayoutManager throws.
        mListView = v.findViewById(R.id.list);

        if (getColumnCount() <= 1) {
            mListView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            mListView.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        }
        addDecorations();

        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so setFirstVisibleItemPosition checks the index
        // against that adapter's count; a missing key gives 0.
        if (savedInstanceState != null)
            setFirstVisibleItemPosition(savedInstanceState.getInt(FIRST_VISIBLE_POSITION_KEY));

        return v;
    }

    protected abstract RecyclerBindingAdapter createAdapter();

    protected abstract void loadData(Boolean showLoading);

    protected void setLoading(final boolean loading) {
        try {
            if (getActivity() == null) {
                return;
            }
            if (mSwipeRefreshLayout != null) {
                // View.post runs setRefreshing on the UI thread, so loaders on background threads
                // can call setLoading.
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(loading);
                    }
                });
            }
        } catch (Throwable ex) {
            // Any failure while updating the spinner is logged and swallowed.
            Log.e("TAG", ex.toString());
        }
    }

    public void reloadData() {
        loadData(true);
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    /**
     * Gives NO_POSITION without a list or a linear manager; GridLayoutManager extends
     * LinearLayoutManager, so grids are covered too.
     */
    private int getFirstVisibleItemPosition() {
        if (mListView != null) {
            RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                return llm.findFirstVisibleItemPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void setFirstVisibleItemPosition(int index) {
        // Called only from onCreateView after setLayoutManager, so mListView is set here.
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager != null) {
            int count = layoutManager.getItemCount();
            // Scrolls only to positions below the adapter's item count; for example, with 8
            // items a saved index of 10 is dropped.
            if (index != RecyclerView.NO_POSITION && index < count)
                layoutManager.scrollToPosition(index);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ID_KEY, ID);
        if (mListView != null) {
            outState.putInt(FIRST_VISIBLE_POSITION_KEY, getFirstVisibleItemPosition());
            View topView = mListView.getChildAt(0);
            // Saves the pixel offset of the first attached child, or 0 when the list has no
            // children.
            outState.putInt(FIRST_VISIBLE_VIEW_KEY, topView != null ? topView.getTop() : 0);
        }
        // Written even before any view exists; the container holds mData itself rather than a
        // copy.
        outState.putSerializable(DATA_KEY, new DataContainer<>(mData));
    }

    protected void addToDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added so far; the fragment is not expected to add more
        // afterwards.
        compositeDisposable.dispose();
    }
}

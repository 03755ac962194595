/*
 * Base for lists of stored orders. ItemsBaseFragment builds the view and the adapter, and
 * subclasses supply the row layout and an adapter of T rows. onCreateView keeps the base adapter
 * in a typed field after the base has created it. configureListView delegates to addDecorations.
 * Subscriptions added through addToDisposable all end together in onDestroy.
 */
package ru.quaretia.fragments.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.braretro.ItemsBaseFragment;
import ru.brisarex.model.ISamable;
import ru.brisarex.recyclerview.RecyclerBindingAdapter;
import ru.quaretia.model.OrderWithItems;

/**
 * List of the stored orders, each shown as a row model T built by the subclass's adapter.
 */
public abstract class OrdersHistoryFragment<T extends ISamable> extends ItemsBaseFragment<OrderWithItems> {
    protected RecyclerBindingAdapter<T> mAdapter;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract int getItemResId();

    @Override
    protected abstract RecyclerBindingAdapter<T> createAdapter();

    protected void addDecorations() {
    }

    @Override
    protected void configureListView(RecyclerView listView, LinearLayoutManager layoutManager) {
        addDecorations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Unchecked cast of the base's adapter to the subclass's row type. mAdapter stays null
        // until onCreateView has run.
        mAdapter = (RecyclerBindingAdapter<T>) super.mAdapter;
        return view;
    }

    protected void addToDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed after the base's own teardown. Anything added later is disposed at once.
        compositeDisposable.dispose();
    }
}

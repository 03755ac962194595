/*
 * Triggers paging for a RecyclerView: on each scroll it finds the last visible item and calls
 * onLoadMore once that item comes within a threshold of the list's end. The loading flag blocks
 * further requests until the item count grows past previousTotalItemCount. A shrinking count
 * resets the page counter, and reset() restores the starting state.
 */
package ru.brisarex.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
	/**
	 * Number of items from the end at which the next page is requested; grids multiply it by span
	 * count, so a 3-span grid uses 15.
	 */
	private int visibleThreshold = 5;
	/**
	 * Incremented before each onLoadMore call, so the first request receives page 1.
	 */
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	/**
	 * Starts true, so the first scroll that sees a nonempty list only records its size and does
	 * not request a page.
	 */
	private boolean loading = true;
	private int startingPageIndex = 0;

	private RecyclerView.LayoutManager mLayoutManager;
	
	public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
		visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
	}

	public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
	}

	public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
		visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
	}
	
	/**
	 * Restores the threshold to 5, scaled by span count for grids as in the constructors.
	 */
	public void reset(){
		visibleThreshold = 5;
		if (mLayoutManager instanceof GridLayoutManager) visibleThreshold *= ((GridLayoutManager) mLayoutManager).getSpanCount();
		if (mLayoutManager instanceof StaggeredGridLayoutManager) visibleThreshold *= ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();
		// Zeroing the counters with loading set makes the next onScrolled treat any nonempty list
		// as a finished load.
		currentPage = 0;
		previousTotalItemCount = 0;
		loading = true;
		startingPageIndex = 0;
	}
	
	/**
	 * Returns the largest position, e.g. 9 for {7, 9, 8}; an empty array gives 0.
	 */
	public int getLastVisibleItem(int[] lastVisibleItemPositions) {
	    int maxSize = 0;
	    for (int i = 0; i < lastVisibleItemPositions.length; i++) {
	        if (i == 0) {
	            maxSize = lastVisibleItemPositions[i];
	        }
	        else if (lastVisibleItemPositions[i] > maxSize) {
	            maxSize = lastVisibleItemPositions[i];
	        }
	    }
	    return maxSize;
	}
	
	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		int lastVisibleItemPosition = 0;
		int totalItemCount = mLayoutManager.getItemCount();

		if (mLayoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
			lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
		} else if (mLayoutManager instanceof LinearLayoutManager) {
			lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		} else if (mLayoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		}

		// A shrinking item count means the data was replaced, so paging restarts from
		// startingPageIndex; if the list is empty, it waits again for the first load.
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}

		// A grown count means the last requested page has arrived, so requests are enabled again.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// With threshold 5 and 20 items, a last visible position of 16 gives 21 > 20, so
		// onLoadMore(1, 20) is called and loading blocks repeats until the count grows.
		if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
			currentPage++;
			onLoadMore(currentPage, totalItemCount);
			loading = true;
		}
	}
	/**
	 * Receives the page number to fetch and the current item count.
	 */
	public abstract void onLoadMore(int page, int totalItemsCount);
}

/*
 * Serializable wrapper that pairs a list with an optional error. The list is stored as given, not
 * copied, and the error starts null.
 */
package ru.quaretia.model;

import java.io.Serializable;
import java.util.List;

public class DataContainer<T extends Serializable> implements Serializable {
    private Throwable mError;
    private List<T> mData;

    public List<T> getData() {
        return mData;
    }

    public DataContainer(List<T> data) {
        mData = data;
    }

    public Throwable getError() {
        return mError;
    }

    public void setError(Throwable error) {
        this.mError = error;
    }
}

/*
 * Android uses this creator to rebuild the saved state; it is the Parcelable.Creator of
 * LoadingProgressSaveState.
 */
package com.unity3d.sdk.services;

import android.os.Parcel;
import android.os.Parcelable;

// Restores a LoadingProgressSaveState from its parcel.
class SavedStateCreator implements Parcelable.Creator<LoadingProgressSaveState> {
    @Override
    public LoadingProgressSaveState createFromParcel(Parcel in) {
        // The parcel holds the view's super state, then the progress.
        return new LoadingProgressSaveState(in);
    }

    @Override
    public LoadingProgressSaveState[] newArray(int size) {
        // Returns an array of nulls with the given length.
        return new LoadingProgressSaveState[size];
    }
}

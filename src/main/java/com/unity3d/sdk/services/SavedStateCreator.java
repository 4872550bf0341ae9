package com.unity3d.sdk.services;

import android.os.Parcel;
import android.os.Parcelable;

// Restores a LoadingProgressSaveState from its parcel.
class SavedStateCreator implements Parcelable.Creator<LoadingProgressSaveState> {
    final LoadingProgressSaveState owner;

    SavedStateCreator(LoadingProgressSaveState owner) {
        this.owner = owner;
    }

    @Override
    public LoadingProgressSaveState createFromParcel(Parcel in) {
        // The parcel holds the view's super state, then the progress.
        LoadingProgressSaveState state = new LoadingProgressSaveState(
                in.<Parcelable>readParcelable(SavedStateCreator.class.getClassLoader()));
        state.progress = in.readLong();
        return state;
    }

    @Override
    public LoadingProgressSaveState[] newArray(int size) {
        return new LoadingProgressSaveState[size];
    }
}

package com.solronex.sticker;

import android.view.View;

import feed.RequestError;
import feed.RequestResult;

class StatusErrorListener implements RequestResult.FailureListener {
    final StatusViewActivity activity;

    StatusErrorListener(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void onFailure(RequestError error) {
        this.activity.loaderLayout.setVisibility(View.GONE);
        this.activity.loading = false;
        this.activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}

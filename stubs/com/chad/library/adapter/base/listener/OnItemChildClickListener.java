// Stand-in for BRVAH 3's OnItemChildClickListener, written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}

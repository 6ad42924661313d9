/*
 * Gives every screen the same startup order. onCreate(Bundle) inflates the layout id that the
 * subclass's onCreate() returns, keeps the binding in mDataBinding and the activity in mContext,
 * and then runs initView and initData, so both can already use the views. Plain view clicks go to
 * onClickCallback. Adapter item clicks and item child clicks both go to onItemClickCallback, so a
 * subclass cannot tell those two apart by callback. One ProgressDialog is created on first use and
 * reused by showDialog, and onDestroy dismisses it before the activity goes away.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() returns, then calls initView and initData.
 * Clicks, item clicks and item child clicks all arrive in the two callbacks.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Stays null until onCreate(Bundle) binds the layout, so subclass field initialisers and
     * constructors cannot use it.
     */
    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because subclasses read their views from
        // mDataBinding there.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        mContext = this;
        initView();
        initData();
    }

    /**
     * Overload with no arguments that supplies the layout resource id; it is separate from the
     * lifecycle onCreate(Bundle).
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View v) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so a subclass receives the same adapter, view and
        // position either way.
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Shows a loading dialog with msg, or changes the message of the one already shown.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        // A finishing activity does not show the dialog, but the message is still stored on the
        // reused instance.
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so a dialog that is still showing is dismissed while its
        // activity exists.
        dismissDialog();
        super.onDestroy();
    }
}

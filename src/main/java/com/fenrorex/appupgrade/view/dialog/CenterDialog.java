/*
 * Shows a centered dialog from an inflated layout and forwards clicks on listed view ids to one
 * callback. The three-argument constructor inflates the layout at once, so callers can fill its
 * views through getContentView before showing. onCreate then attaches that view, centers the
 * window at a fixed width and registers the dialog as click listener on each listed id.
 */
package com.fenrorex.appupgrade.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrorex.appupgrade.R;

public class CenterDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutResID;//布局文件
    private View contentView;
    private int[] listenedItems;//需要设置监听器的控件id
    private onCenterItemClickListener listener;

    public CenterDialog(Context context) {
        super(context);
        // The empty id array makes the loop in onCreate register nothing, and contentView stays
        // null, so no layout is attached.
        this.listenedItems = new int[0];
    }

    /**
     * 自定义对话框的构造方法
     */
    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        // The layout is inflated here rather than in onCreate, so its views already exist before
        // show.
        contentView = LayoutInflater.from(context).inflate(layoutResID, null);
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);// 设置居中显示
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Window width in pixels, the same on every screen density.
        layoutParams.width = 440; // 设置宽度
        window.setAttributes(layoutParams);

        for (int id : listenedItems) {
            // Each listed id must exist in the content view, since findViewById returns null
            // otherwise.
            findViewById(id).setOnClickListener(this);

        }
    }

    public View getContentView() {
        return contentView;
    }


    public void setOnCenterItemClickListener(onCenterItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // A listener must be set before any listed view is clicked; the dialog itself is passed
        // along, letting the callback dismiss it.
        listener.OnCenterItemClick(this, v);
    }

    public interface onCenterItemClickListener {
        public void OnCenterItemClick(CenterDialog dialog, View view);
    }

}

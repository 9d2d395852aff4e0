/*
 * Builds preset CenterDialog instances for upgrade prompts. It fills the message and button texts
 * into the already inflated layout and returns the dialog without showing it. The battery and risk
 * prompts both use the same single-button builder. The 4G prompt reuses the two-button text
 * builder and then relabels both buttons. Every button click reaches the listener that was passed
 * in, and the listener tells the buttons apart by view id.
 */
package com.fenrorex.appupgrade.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.fenrorex.appupgrade.R;

public class UpgradeDialogHelper {

    private Context context;

    public UpgradeDialogHelper(Context context) {
        this.context = context;
    }


    /**
     * 创建电量无法升级 只有确定一个按钮
     * @param listener
     * @param content
     * @param btnStr
     * @return
     */
    public CenterDialog createBatterDialog(CenterDialog.onCenterItemClickListener listener,String content,String btnStr) {
        // Behaves exactly like createCapDialog; only the caller's strings differ.
        return createSingleDialog(listener,content,btnStr);
    }

    /**
     * 创建误操作有风险 只有确定一个按钮
     * @param listener
     * @param content
     * @param btnStr
     * @return
     */
    public CenterDialog createCapDialog(CenterDialog.onCenterItemClickListener listener,String content,String btnStr) {
        return createSingleDialog(listener,content,btnStr);
    }
    /**
     * 创建自定义文案的单一按钮UI
     * @param listener
     * @param content
     * @param btnStr
     * @return
     */
    private CenterDialog createSingleDialog(CenterDialog.onCenterItemClickListener listener,String content,String btnStr){
        // Only the confirm button is registered, so it is the sole view that triggers the
        // listener.
        CenterDialog dialog = new CenterDialog(context, R.layout.upgrade_dialog_single, new int[]{R.id.tv_delete_ok});
        //设置提示语
        TextView tv = dialog.getContentView().findViewById(R.id.tv_content);
        // This works before show because the constructor has already inflated the layout.
        tv.setText(content);
        //设置按钮文字
        TextView tv_sure = dialog.getContentView().findViewById(R.id.tv_delete_ok);
        tv_sure.setText(btnStr);
        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }

    /**
     * 创建4G提醒框UI
     * @param listener
     * @param content
     * @param leftbtnStr
     * @param rightbtnStr
     * @return
     */
    public CenterDialog create4GSureDialog(CenterDialog.onCenterItemClickListener listener,String content,String leftbtnStr,String rightbtnStr) {
        // Starts from the two-button text dialog, which already binds the content and the
        // listener, then replaces both default button labels.
        CenterDialog dialog = CreateTextDialog(listener,content);
        TextView tv_sure = dialog.getContentView().findViewById(R.id.tv_delete_ok);
        // leftbtnStr goes on the tv_delete_ok view and rightbtnStr goes on the tv_cancel view.
        tv_sure.setText(leftbtnStr);
        TextView tv_cancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        tv_cancel.setText(rightbtnStr);
        return dialog;
    }


    public CenterDialog CreateTextDialog(CenterDialog.onCenterItemClickListener listener, String content) {
        // Both buttons are registered, so the listener must check view.getId() to know which one
        // was pressed; the button texts stay as the layout defines them.
        CenterDialog dialog = new CenterDialog(context, R.layout.upgrade_module_dialog_normal, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        TextView tv = dialog.getContentView().findViewById(R.id.tv_content);
        tv.setText(content);
        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }
}

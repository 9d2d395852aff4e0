/*
 * Shows an upgrade prompt with the current and new version text and a sure/cancel button pair,
 * filled from either an UpgradeReply or a stored UpgradeInfo through the two initDate overloads. A
 * forced upgrade clears the bottom layout, puts back only the sure button and makes the dialog
 * non-cancelable. The sure button's tag holds a DOWNLOAD_STATE that initDate sets to WAIT and
 * updateProgress moves forward. Clicks are passed to the listener set with setListener.
 */
package com.fenrorex.appupgrade.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.appupgrade.R;
import com.fenrorex.appupgrade.util.DeviceUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    private TextView sureTv;
    private TextView cancelTv;

    private TextView currVerTv;
    private TextView currVerValueTv;
    private TextView newVerTv;
    private TextView newVerValueTv;

    private OnDilaogClickListener listener;
    /**
     * Defaults to false with the one-argument constructor; either initDate overload may overwrite
     * it.
     */
    private boolean forces;
    private LinearLayout rt_bottom;//布局

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        init();
    }

    public UpgradeDialog(Context context, boolean forces) {
        super(context, R.style.dialog_custom);
        this.forces = forces;
        init();
    }

    /**
     * Both constructors call this after super, so the views exist before any initDate or
     * updateProgress call.
     */
    private void init() {
        setContentView(R.layout.upgrade_module_wifiupgrade);
        sureTv = findViewById(R.id.upgrade_sure);
        cancelTv = findViewById(R.id.upgrade_cancel);

        currVerTv = findViewById(R.id.upgrade_curr_name);
        currVerValueTv = findViewById(R.id.upgrade_curr_value);

        newVerTv = findViewById(R.id.upgrade_fw_name);
        newVerValueTv = findViewById(R.id.upgrade_fw_value);
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        rt_bottom = findViewById(R.id.rt_bottom);
    }

    /**
     * 上传设备升级时的dialog显示
     *
     * @param info
     */
    public void initDate(UpgradeReply info) {
        if (info != null) {
            int replyForces = info.getForces();//能不能取消
            // Only 0 and 1 change the flag; any other value keeps the current one. For example, a
            // dialog built with forces true that gets a reply value of 2 stays forced.
            if (replyForces == 0) {
                forces = false;
            } else if (replyForces == 1) {
                forces = true;
            }
            if (forces) {//强制升级
                // The sure button is re-added alone with sizes from the dimension resources, so
                // the cancel view is no longer in this layout.
                rt_bottom.removeAllViews();
                RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(
                        getContext().getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_btn_width),
                        getContext().getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_btn_height));
                parames.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                rt_bottom.addView(sureTv, parames);
                setCancelable(false);
            } else {//弱制升级
                cancelTv.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
            // Type 1 shows the app's version name as current and type 0 the firmware version. For
            // any other type, both version texts stay as the layout set them.
            if (info.getFirmwareType() == 1) {//app升级
                currVerValueTv.setText(DeviceUtils.getVersionName(getContext()));
                newVerValueTv.setText(info.getVersionName());
            } else
            if (info.getFirmwareType() == 0) {//固件
                currVerValueTv.setText(DeviceUtils.getFWVersionName(getContext()));
                newVerValueTv.setText(info.getVersionName());
            }
            sureTv.setText(getContext().getString(R.string.upgrade_dialog_down));
            // Resets the state so a reused dialog starts again from WAIT, even after a finished
            // download.
            sureTv.setTag(DOWNLOAD_STATE.WAIT);
        }
    }

    /**
     * 升级包的dialog显示
     *
     * @param info
     */
    public void initDate(UpgradeInfo info) {
        if (info != null) {
            Logger.i("upgradeinfo:" + info.toString());
            // Unlike the reply overload, this one always takes the flag from info, overriding the
            // constructor value.
            forces = info.getForce();
            if (forces) {
                rt_bottom.removeAllViews();
                RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(
                        getContext().getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_btn_width),
                        getContext().getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_btn_height));
                parames.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                rt_bottom.addView(sureTv, parames);
                setCancelable(false);
            } else {
                cancelTv.setVisibility(View.VISIBLE);
                setCancelable(true);
            }

            if (info.getPacketType() == 1) {
                currVerValueTv.setText(DeviceUtils.getVersionName(getContext()));
                newVerValueTv.setText(info.getVersion());
            } else if (info.getPacketType() == 0) {
                currVerValueTv.setText(DeviceUtils.getFWVersionName(getContext()));
                newVerValueTv.setText(info.getVersion());
            }
            // This overload shows the upgrade label from the start, the same text updateProgress
            // shows once a download reaches 100.
            sureTv.setText(getContext().getString(R.string.upgrade_dialog_upgrade));
            sureTv.setTag(DOWNLOAD_STATE.WAIT);
        }
    }

    /***
     * 根据显示wifi升级view
     **/
    public void upgradeWifiView(boolean BLEreplyRefresh) {
    }

    /***
     * 根据4g
     **/
    public void upgrade4GView(boolean BLEreplyRefresh) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upgrade_sure) {
            if (listener != null) {
                // A sure click does not dismiss the dialog. The listener gets the button itself,
                // so it can read its DOWNLOAD_STATE tag and change its text.
                listener.onSure(sureTv);
            }
        } else if (v.getId() == R.id.upgrade_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            // Cancel dismisses the dialog even when no listener is set.
            dismiss();
        }
    }

    public void updateProgress(int progress) {
        // Values under 100, negatives included, show as a percentage; for example, 42 gives "42%"
        // and DOWNLOADING. 100 or more restores the upgrade label and marks the state DOWNLOADED.
        if (progress < 100) {
            sureTv.setTag(DOWNLOAD_STATE.DOWNLOADING);
            sureTv.setText(progress + "%");
        } else {
            sureTv.setText(getContext().getString(R.string.upgrade_dialog_upgrade));
            sureTv.setTag(DOWNLOAD_STATE.DOWNLOADED);
        }
    }

    public enum DOWNLOAD_STATE {
        /**
         * 未开始，下载中，完成
         */
        WAIT, DOWNLOADING, DOWNLOADED
    }

    public interface OnDilaogClickListener {
        void onCancel();

        void onSure(TextView upgrade_sure);
    }

    public OnDilaogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDilaogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same view that carries the DOWNLOAD_STATE tag.
     */
    public TextView getSureTv() {
        return sureTv;
    }

}

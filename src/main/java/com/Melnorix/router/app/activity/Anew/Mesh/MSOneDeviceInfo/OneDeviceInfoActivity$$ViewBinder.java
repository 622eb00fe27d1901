/*
 * Connects the detail screen's layout views to the matching fields of an OneDeviceInfoActivity.
 * bind looks up each of seventeen view ids in the source, casts the found view to the field's
 * declared type and stores it on the target. unbind later sets the same seventeen fields back to
 * null. The two methods must stay in step, so a field added to one needs the same handling in the
 * other. bind has to run after the layout is set, because every id is looked up in it.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class OneDeviceInfoActivity$$ViewBinder<T extends OneDeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. target is the activity whose package-private fields are written, and
     * source is what the finder searches for each id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable that holds the view found by the latest lookup until it is cast and
        // stored.
        View view;
        // findRequiredView does not hand back null for an absent id; ButterKnife reports the
        // failure using the quoted field description, so every id below must exist in the bound
        // layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        // castView checks the found view against the field's type, so a view of another class
        // fails here with the same description rather than later when the field is used.
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.dev_access_mark, "field 'devAccessMark'");
        target.devAccessMark = (TextView) finder.castView(view, R.id.dev_access_mark, "field 'devAccessMark'");
        view = (View) finder.findRequiredView(source, R.id.tv_dev_upload, "field 'tvDevUpload'");
        target.tvDevUpload = (TextView) finder.castView(view, R.id.tv_dev_upload, "field 'tvDevUpload'");
        view = (View) finder.findRequiredView(source, R.id.tv_dev_download, "field 'tvDevDownload'");
        target.tvDevDownload = (TextView) finder.castView(view, R.id.tv_dev_download, "field 'tvDevDownload'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_dev_remark, "field 'tvOneDevRemark'");
        target.tvOneDevRemark = (TextView) finder.castView(view, R.id.tv_one_dev_remark, "field 'tvOneDevRemark'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_dev_group, "field 'tvOneDevGroup'");
        target.tvOneDevGroup = (TextView) finder.castView(view, R.id.tv_one_dev_group, "field 'tvOneDevGroup'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_dev_detail, "field 'tvOneDevDetail'");
        target.tvOneDevDetail = (TextView) finder.castView(view, R.id.tv_one_dev_detail, "field 'tvOneDevDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_dev_black, "field 'tvOneDevBlack'");
        target.tvOneDevBlack = (TextView) finder.castView(view, R.id.tv_one_dev_black, "field 'tvOneDevBlack'");
        view = (View) finder.findRequiredView(source, R.id.iv_normal_back, "field 'ivNormalBack'");
        target.ivNormalBack = (ImageView) finder.castView(view, R.id.iv_normal_back, "field 'ivNormalBack'");
        view = (View) finder.findRequiredView(source, R.id.dev_center_line, "field 'devCenterLine'");
        target.devCenterLine = (ImageView) finder.castView(view, R.id.dev_center_line, "field 'devCenterLine'");
        // The upload unit label goes to mUpUnit, while the download unit label at
        // tv_speed_down_unit goes to mUnit, so the two field names are not symmetric.
        view = (View) finder.findRequiredView(source, R.id.tv_speed_up_unit, "field 'mUpUnit'");
        target.mUpUnit = (TextView) finder.castView(view, R.id.tv_speed_up_unit, "field 'mUpUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_speed_down_unit, "field 'mUnit'");
        target.mUnit = (TextView) finder.castView(view, R.id.tv_speed_down_unit, "field 'mUnit'");
        view = (View) finder.findRequiredView(source, R.id.remarks_layout, "field 'remarksLayout'");
        target.remarksLayout = (RelativeLayout) finder.castView(view, R.id.remarks_layout, "field 'remarksLayout'");
        view = (View) finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'");
        target.groupLayout = (RelativeLayout) finder.castView(view, R.id.group_layout, "field 'groupLayout'");
        // These speed rows are the ones the activity hides when the WAN mode equals its
        // guest-limit constant.
        view = (View) finder.findRequiredView(source, R.id.upload_speed_layout, "field 'upLoadLayout'");
        target.upLoadLayout = (RelativeLayout) finder.castView(view, R.id.upload_speed_layout, "field 'upLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.download_speed_layout, "field 'downLoadLayout'");
        target.downLoadLayout = (RelativeLayout) finder.castView(view, R.id.download_speed_layout, "field 'downLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
        target.mOtherName = (TextView) finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
    }

    /**
     * Clears every reference set in bind so the target stops holding views once unbound; any of
     * these fields read afterwards is null.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleName = null;
        target.devAccessMark = null;
        target.tvDevUpload = null;
        target.tvDevDownload = null;
        target.tvOneDevRemark = null;
        target.tvOneDevGroup = null;
        target.tvOneDevDetail = null;
        target.tvOneDevBlack = null;
        target.ivNormalBack = null;
        target.devCenterLine = null;
        target.mUpUnit = null;
        target.mUnit = null;
        target.remarksLayout = null;
        target.groupLayout = null;
        target.upLoadLayout = null;
        target.downLoadLayout = null;
        target.mOtherName = null;
    }
}

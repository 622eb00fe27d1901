/*
 * Copies the views of a UsbAllFragment's inflated layout into that fragment's fields, then clears
 * them again. bind finds each view by its resource id in the source and casts it to the field's
 * declared type. unbind sets to null the same eighteen fields that bind fills. A call to bind must
 * come before the fragment touches any of these fields, and unbind should run once the view tree
 * is gone.
 */
package com.Melnorix.router.app.activity.Anew.UsbAll;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.recycleviewUtils.EmptyRecyclerView.EmptyRecyclerView;

/**
 * The type bound lets one binder serve UsbAllFragment and any subclass of it, since the fields are
 * assigned through the target's declared type.
 */
public class UsbAllFragment$$ViewBinder<T extends UsbAllFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one, so a layout without one of these ids makes binding fail
     * instead of leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description is passed both to the lookup and to castView, so a missing view or
        // a view of the wrong type is reported against the field it was meant for.
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_swipe_refresh_layout, "field 'refreshLayout'"), R.id.usb_all_swipe_refresh_layout, "field 'refreshLayout'");
        target.allInfoListView = (EmptyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_lv, "field 'allInfoListView'"), R.id.usb_all_lv, "field 'allInfoListView'");
        target.usbAllHeaderLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_header_layout, "field 'usbAllHeaderLayout'"), R.id.usb_all_header_layout, "field 'usbAllHeaderLayout'");
        target.usbAllHeaderTitleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'usbAllHeaderTitleLayout'"), R.id.header, "field 'usbAllHeaderTitleLayout'");
        target.browserTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'browserTitle'"), R.id.header_title, "field 'browserTitle'");
        target.browserBackBtn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'browserBackBtn'"), R.id.btn_back, "field 'browserBackBtn'");
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.usbPartName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_file_name_tx, "field 'usbPartName'"), R.id.usb_all_file_name_tx, "field 'usbPartName'");
        target.usbNavigationLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scroll_layout, "field 'usbNavigationLayout'"), R.id.scroll_layout, "field 'usbNavigationLayout'");
        target.mScrollView = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.path_scrollview, "field 'mScrollView'"), R.id.path_scrollview, "field 'mScrollView'");
        target.noUsbDeviceLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'"), R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
        target.usbAllBottomLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_bottom_layout, "field 'usbAllBottomLayout'"), R.id.usb_all_bottom_layout, "field 'usbAllBottomLayout'");
        target.downloadBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_btn_download, "field 'downloadBtn'"), R.id.usb_all_btn_download, "field 'downloadBtn'");
        target.moveBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_btn_move, "field 'moveBtn'"), R.id.usb_all_btn_move, "field 'moveBtn'");
        target.copyBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_btn_copy, "field 'copyBtn'"), R.id.usb_all_btn_copy, "field 'copyBtn'");
        target.deleteBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_btn_delete, "field 'deleteBtn'"), R.id.usb_all_btn_delete, "field 'deleteBtn'");
        target.renameBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.usb_all_btn_rename, "field 'renameBtn'"), R.id.usb_all_btn_rename, "field 'renameBtn'");
        // emptyView is declared as a plain View, so the found view is assigned without a castView
        // step.
        target.emptyView = (View) finder.findRequiredView(source, R.id.usb_empty_view, "field 'emptyView'");
    }

    /**
     * Clearing every bound field drops the fragment's references to a view tree that may already
     * be destroyed. Any later use of these fields before the next bind then meets null instead of
     * a stale view.
     */
    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.allInfoListView = null;
        target.usbAllHeaderLayout = null;
        target.usbAllHeaderTitleLayout = null;
        target.browserTitle = null;
        target.browserBackBtn = null;
        target.tvSave = null;
        target.usbPartName = null;
        target.usbNavigationLayout = null;
        target.mScrollView = null;
        target.noUsbDeviceLayout = null;
        target.usbAllBottomLayout = null;
        target.downloadBtn = null;
        target.moveBtn = null;
        target.copyBtn = null;
        target.deleteBtn = null;
        target.renameBtn = null;
        target.emptyView = null;
    }
}

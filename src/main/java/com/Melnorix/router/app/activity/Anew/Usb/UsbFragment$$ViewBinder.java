/*
 * Fills the view fields of a UsbFragment from its inflated layout and clears them again. bind
 * looks up each required id in the source view and casts it to the field's declared type, and
 * unbind sets the same eighteen fields back to null. UsbFragment calls ButterKnife.bind from
 * onCreateView and ButterKnife.unbind from onDestroyView, so these fields hold views only between
 * those two calls.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class UsbFragment$$ViewBinder<T extends UsbFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does the same two steps. findRequiredView fails with the quoted field
   * description when the id is absent from the layout, and castView converts the found View to the
   * field's type. A layout whose view has a different class therefore fails here at bind time, not
   * later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'usbHeaderLayout'");
    target.usbHeaderLayout = finder.castView(view, R.id.header, "field 'usbHeaderLayout'");
    view = finder.findRequiredView(source, R.id.id_layout_no_usb_rela, "field 'noUsbLayout'");
    target.noUsbLayout = finder.castView(view, R.id.id_layout_no_usb_rela, "field 'noUsbLayout'");
    view = finder.findRequiredView(source, R.id.choose_header, "field 'usbChooseHeaderLayout'");
    target.usbChooseHeaderLayout = finder.castView(view, R.id.choose_header, "field 'usbChooseHeaderLayout'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_cancel, "field 'chooseHeaderCancelTv'");
    target.chooseHeaderCancelTv = finder.castView(view, R.id.usb_choose_tv_cancel, "field 'chooseHeaderCancelTv'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_choose, "field 'chooseHeaderAllTv'");
    target.chooseHeaderAllTv = finder.castView(view, R.id.usb_choose_tv_choose, "field 'chooseHeaderAllTv'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_title, "field 'chooseHeaderTitleTv'");
    target.chooseHeaderTitleTv = finder.castView(view, R.id.usb_choose_tv_title, "field 'chooseHeaderTitleTv'");
    view = finder.findRequiredView(source, R.id.usb_rg, "field 'usbRg'");
    target.usbRg = finder.castView(view, R.id.usb_rg, "field 'usbRg'");
    view = finder.findRequiredView(source, R.id.usb_rb_all, "field 'allRb'");
    target.allRb = finder.castView(view, R.id.usb_rb_all, "field 'allRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_picture, "field 'pictureRb'");
    target.pictureRb = finder.castView(view, R.id.usb_rb_picture, "field 'pictureRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_video, "field 'videoRb'");
    target.videoRb = finder.castView(view, R.id.usb_rb_video, "field 'videoRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_music, "field 'musicRb'");
    target.musicRb = finder.castView(view, R.id.usb_rb_music, "field 'musicRb'");
    // Binding only stores the ViewPager reference; its adapter and page listener are attached
    // later in UsbFragment.setupViewPager.
    view = finder.findRequiredView(source, R.id.usb_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.usb_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.usb_loading_layout, "field 'usbLoadingLayout'");
    target.usbLoadingLayout = finder.castView(view, R.id.usb_loading_layout, "field 'usbLoadingLayout'");
    view = finder.findRequiredView(source, R.id.no_support_usb_layout, "field 'noSupportUsbLayout'");
    target.noSupportUsbLayout = finder.castView(view, R.id.no_support_usb_layout, "field 'noSupportUsbLayout'");
    view = finder.findRequiredView(source, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
    target.noUsbDeviceLayout = finder.castView(view, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
    view = finder.findRequiredView(source, R.id.usb_cloud_layout, "field 'usbCloudLyayout'");
    target.usbCloudLyayout = finder.castView(view, R.id.usb_cloud_layout, "field 'usbCloudLyayout'");
    view = finder.findRequiredView(source, R.id.usb_header_iv_explode, "field 'explodeIv'");
    target.explodeIv = finder.castView(view, R.id.usb_header_iv_explode, "field 'explodeIv'");
    view = finder.findRequiredView(source, R.id.usb_header_title, "field 'usbHeaderTitle'");
    target.usbHeaderTitle = finder.castView(view, R.id.usb_header_title, "field 'usbHeaderTitle'");
  }

  /**
   * Nulling every field drops the fragment's hold on the destroyed view tree. It also lets
   * UsbFragment's null checks, such as those in setHeaderTitle, hideLoading and the two-second
   * timer in responseCallback, detect that the view is gone.
   */
  @Override public void unbind(T target) {
    target.usbHeaderLayout = null;
    target.noUsbLayout = null;
    target.usbChooseHeaderLayout = null;
    target.chooseHeaderCancelTv = null;
    target.chooseHeaderAllTv = null;
    target.chooseHeaderTitleTv = null;
    target.usbRg = null;
    target.allRb = null;
    target.pictureRb = null;
    target.videoRb = null;
    target.musicRb = null;
    target.mViewPager = null;
    target.usbLoadingLayout = null;
    target.noSupportUsbLayout = null;
    target.noUsbDeviceLayout = null;
    target.usbCloudLyayout = null;
    target.explodeIv = null;
    target.usbHeaderTitle = null;
  }
}

/*
 * Connects ManualInputActivity's view fields to its inflated layout. bind looks up each view by
 * ID, casts it to the field's type and assigns it, and unbind sets the same six fields back to
 * null. findRequiredView fails with the quoted field description when an ID is missing, so the
 * layout must contain all six views. The code field also gets a TextWatcher whose afterTextChanged
 * calls the activity's afterTextChanged, which enables or disables the connect button.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.capture;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ManualInputActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.QR.capture.ManualInputActivity>  implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'afterTextChanged'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(
                Editable editable) {
                target.afterTextChanged(editable);
            }

            public void beforeTextChanged(
                CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(
                CharSequence text, int start, int before, int count) {
            }
        });
        view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect'");
        target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields finds null.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.etCode = null;
        target.btnConnect = null;
        target.mTitle = null;
    }
}

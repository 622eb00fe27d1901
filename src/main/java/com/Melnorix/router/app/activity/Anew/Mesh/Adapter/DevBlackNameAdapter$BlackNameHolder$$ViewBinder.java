/*
 * Wires the views of one blacklist row into a DevBlackNameAdapter.BlackNameHolder and releases
 * them again. bind looks up each id in the source, casts it to the field's widget type and stores
 * it. unbind clears the same seven fields, so the holder no longer keeps the views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * ClassName:DevBlackNameAdapter$BlackNameHolder$$ViewBinder
 */
public class DevBlackNameAdapter$BlackNameHolder$$ViewBinder<T extends DevBlackNameAdapter.BlackNameHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. A layout without the id fails here, with the quoted field name
        // in the message, so renaming a field or an id means changing both the lookup and this
        // text.
        view = finder.findRequiredView(source, R.id.dev_black_item_icon, "field 'devBlackItemIcon'");
        target.devBlackItemIcon = finder.castView(view, R.id.dev_black_item_icon, "field 'devBlackItemIcon'");
        view = finder.findRequiredView(source, R.id.dev_black_item_name, "field 'devBlackItemName'");
        target.devBlackItemName = finder.castView(view, R.id.dev_black_item_name, "field 'devBlackItemName'");
        view = finder.findRequiredView(source, R.id.dev_black_item_mac, "field 'devBlackItemMac'");
        target.devBlackItemMac = finder.castView(view, R.id.dev_black_item_mac, "field 'devBlackItemMac'");
        view = finder.findRequiredView(source, R.id.dev_black_item_remove, "field 'devBlackItemRemove'");
        target.devBlackItemRemove = finder.castView(view, R.id.dev_black_item_remove, "field 'devBlackItemRemove'");
        // These two rows are kept as plain View, so they are stored without a cast.
        view = finder.findRequiredView(source, R.id.black_list_item_long, "field 'blackListItemLong'");
        target.blackListItemLong = view;
        view = finder.findRequiredView(source, R.id.black_list_item_short, "field 'blackListItemShort'");
        target.blackListItemShort = view;
        view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
    }

    @Override
    public void unbind(T target) {
        // The clearing must match bind field for field, or a view stays referenced after unbind.
        target.devBlackItemIcon = null;
        target.devBlackItemName = null;
        target.devBlackItemMac = null;
        target.devBlackItemRemove = null;
        target.blackListItemLong = null;
        target.blackListItemShort = null;
        target.mOtherName = null;
    }
}

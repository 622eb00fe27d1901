/*
 * Screen for the parental-control URL limit: a switch that turns the limit on or off, a choice
 * between blacklist and whitelist, and the hostname list with a dialog for adding entries. It is
 * the view side of UrlLimitContract. Taps call the presenter's setRestricted, setUrlLimitType and
 * updateUrl, and the presenter reports back through showRestricted, showUrlLimitType, showUrls,
 * showUrlsEmpty and showError. The current mode lives only in the views: a visible mWhiteListState
 * means whitelist, and a gone one means blacklist. The presenter must be set before onResume,
 * which calls presenter.resume().
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.recycleviewUtils.LinearDividerDecoration;
import com.Melnorix.router.app.view.recycleviewUtils.New.ParentUrlAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.ArrayList;

/**
 * 网址限制
 */
public class BlackAndWhiteListFragment extends BaseFragment implements View.OnClickListener, UrlLimitContract.UrlLimitView, OnClickListener {

    @Bind(R.id.id_parent_control_url_limit_switch)
    ToggleButton mUrlLimitSwitch;
    @Bind(R.id.id_parent_control_black_list_checkbox)
    ImageView mBlackListState;
    @Bind(R.id.id_parent_control_white_list_checkbox)
    ImageView mWhiteListState;
    @Bind(R.id.id_parent_control_black_list_item)
    RelativeLayout mBlackListItem;
    @Bind(R.id.id_parent_control_white_list_item)
    RelativeLayout mWhiteListItem;
    @Bind(R.id.id_parent_control_url_list)
    RecyclerView mUrlList;
    @Bind(R.id.id_parent_control_add_url_item)
    LinearLayout mAddUrlItem;
    @Bind(R.id.id_parent_url_list_title)
    TextView urlTitle;
    @Bind(R.id.id_parent_url_contain)
    LinearLayout idParentUrlContain;
    @Bind(R.id.id_parent_url_list_empty)
    RelativeLayout emptyLine;

    /**
     * The add-URL dialog and its three views are created together on the first showAddUrlDialog
     * call and reused afterwards. Until then urlInput, tipsText and contentText are null.
     */
    DialogPlus dialog;
    CleanableEditText urlInput;
    TextView tipsText;
    TextView contentText;
    UrlLimitContract.UrlLimitPresenter presenter;
    /**
     * Created on the first showUrls call; later calls only replace its items.
     */
    ParentUrlAdapter urlAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_white_black_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Vertical list with dividers; its rows come from the adapter set in showUrls.
        mUrlList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUrlList.addItemDecoration(new LinearDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0));
        mAddUrlItem.setOnClickListener((v) -> showAddUrlDialog());
        // Both the check marks and their rows go to onClick(View), so tapping either one selects
        // the same mode.
        mWhiteListState.setOnClickListener(this);
        mBlackListState.setOnClickListener(this);
        mUrlLimitSwitch.setOnClickListener(this);
        mBlackListItem.setOnClickListener(this);
        mWhiteListItem.setOnClickListener(this);

    }

    private void showAddUrlDialog() {
        // Built once. The dismiss and cancel listeners both hide the soft keyboard from whichever
        // view has focus, so closing the dialog by back press or an outside tap also hides it.
        if (dialog == null) {
            final View contentView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_dailogplus_add_parent_urls, null, false);
            urlInput = (CleanableEditText) contentView.findViewById(R.id.id_parent_control_url_cleanEdit);
            tipsText = (TextView) contentView.findViewById(R.id.id_add_parent_control_rules_tips);
            contentText = (TextView) contentView.findViewById(R.id.id_add_parent_control_rules_content);
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(contentView))
                    .setFooter(R.layout.dialogplus_bottom_btns)
                    .setOnClickListener(this)
                    .setOnDismissListener((OnDismissListener) dialogPlus -> {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focusedView = getActivity().getCurrentFocus();
                        if (focusedView != null) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    })
                    .setOnCancelListener((OnCancelListener) dialogPlus -> {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focusedView = getActivity().getCurrentFocus();
                        if (focusedView != null) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    })
                    .create();
        }
        // The texts are chosen on every opening because the mode may have changed. A gone
        // whitelist mark selects the blacklist tip and content.
        tipsText.setText(mWhiteListState.getVisibility() == View.GONE ? R.string.parenturl_tip_blacklist : R.string.parenturl_tip_whitelist);
        contentText.setText(mWhiteListState.getVisibility() == View.GONE ? R.string.parenturl_content_blacklist : R.string.parenturl_content_whitelist);
        dialog.show();
        // Focus is requested after show so that the input inside the dialog receives it.
        // toggleSoftInput then asks for the keyboard.
        urlInput.setFocusable(true);
        urlInput.setFocusableInTouchMode(true);
        urlInput.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @Override
    public void showUrlsEmpty() {
        // Turns the switch off and hides the list container. It does nothing when the fragment is
        // detached or its views are unbound.
        if (getActivity() != null && mUrlLimitSwitch != null && idParentUrlContain != null) {
            mUrlLimitSwitch.setChecked(false);
            idParentUrlContain.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int responseCode) {
        // Codes that the shared handler does not handle fall through to here. Only 9004 and 9018
        // then open a login dialog; any other code shows nothing.
        if (!ErrorDialogs.handleResponseCode(getActivity(), responseCode)) {
            if (responseCode == 9004 || responseCode == 9018) {
                DialogPlusFactory.getLoginDialog(activity);
            }
        }
    }

    @Override
    public void navigateTo(Class clazz) {

    }

    @Override
    public void showUrlLimitType(int type, boolean isSwitchOn) {
        // Type 0 marks blacklist and type 1 marks whitelist. With the switch off, the blacklist
        // row is hidden and the whitelist mark is forced visible and unclickable, so the screen
        // shows whitelist whatever the type is.
        if (mBlackListItem != null && mBlackListState != null && mWhiteListState != null) {
            mBlackListItem.setVisibility(isSwitchOn ? View.VISIBLE : View.GONE);
            mBlackListState.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            mWhiteListState.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (!isSwitchOn) {
                urlTitle.setText(R.string.parenturl_title_whitelist);
                mWhiteListState.setVisibility(View.VISIBLE);
                mWhiteListState.setClickable(false);
            }
        }
    }

    @Override
    public void setPresenter(UrlLimitContract.UrlLimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUrls(ArrayList<String> urls, boolean isWhite) {
        // The remove listener turns a row tap into presenter.updateUrl(url, true), reading the URL
        // from the presenter's list. The bound check ignores positions that the presenter's list
        // no longer holds.
        if (urlAdapter == null) {
            urlAdapter = new ParentUrlAdapter(urls, getActivity());
            mUrlList.setAdapter(urlAdapter);
            urlAdapter.setRemoveListener(position -> {
                if (position < presenter.getUrls().size())
                    presenter.updateUrl(presenter.getUrls().get(position), true);
            });
        } else {
            // Setting the same adapter again rebuilds the rows from the replaced items.
            urlAdapter.setItems(urls);
            if (mUrlList != null) {
                mUrlList.setAdapter(urlAdapter);
            }
        }
        if (mUrlList != null && emptyLine != null) {
            // The empty row and the list swap visibility based on size. The marks are updated only
            // while the blacklist row is visible, which showUrlLimitType ties to the switch being
            // on. So while the switch is off, the forced whitelist mark stays.
            mUrlList.setVisibility(urls.size() == 0 ? View.GONE : View.VISIBLE);
            emptyLine.setVisibility(urls.size() == 0 ? View.VISIBLE : View.GONE);
            urlTitle.setText(isWhite ? R.string.parenturl_title_whitelist : R.string.parenturl_title_blacklist);
            if (mBlackListItem.getVisibility() == View.VISIBLE) {
                mWhiteListState.setVisibility(isWhite ? View.VISIBLE : View.GONE);
                mBlackListState.setVisibility(isWhite ? View.GONE : View.VISIBLE);
            }
        }

    }

    @Override
    public void showRestricted(boolean isRestricted) {
        if (mUrlLimitSwitch != null && idParentUrlContain != null) {
            // Presenter-driven counterpart of the switch tap: it sets the switch and shows the
            // list container only when the limit is on.
            mUrlLimitSwitch.setChecked(isRestricted);
            idParentUrlContain.setVisibility(isRestricted ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each mode tap updates the marks and title locally and tells the presenter the type, 0
        // for blacklist and 1 for whitelist.
        switch (v.getId()) {
            case R.id.id_parent_control_black_list_checkbox:
            case R.id.id_parent_control_black_list_item:
                mWhiteListState.setVisibility(View.GONE);
                mBlackListState.setVisibility(View.VISIBLE);
                presenter.setUrlLimitType(0);
                urlTitle.setText(R.string.parenturl_title_blacklist);
                break;
            case R.id.id_parent_control_white_list_checkbox:
            case R.id.id_parent_control_white_list_item:
                presenter.setUrlLimitType(1);
                mBlackListState.setVisibility(View.GONE);
                mWhiteListState.setVisibility(View.VISIBLE);
                urlTitle.setText(R.string.parenturl_title_whitelist);
                break;
            case R.id.id_parent_control_url_limit_switch:
                // ToggleButton flips its checked state before click listeners run, so isChecked()
                // here is the state the user just chose.
                presenter.setRestricted(mUrlLimitSwitch.isChecked());
                idParentUrlContain.setVisibility(mUrlLimitSwitch.isChecked() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the presenter set beforehand; a null presenter throws here.
        presenter.resume();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Handles the dialog's footer buttons; any other view id is ignored.
        switch (view.getId()) {
            case R.id.id_dialogplus_cancel:
                if (getActivity() != null) {
                    View contentView = getActivity().getCurrentFocus();
                    if (contentView != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
                    }
                    dialog.dismiss();
                }
                break;
            case R.id.id_dialogplus_ok:
                // The input is lowercased before the checks, so the duplicate test against
                // presenter.getUrls() compares lowercase text. An empty, invalid or duplicate
                // hostname each shows a toast and keeps the dialog open.
                String s = urlInput.getText().toString().toLowerCase();
                if (s.equals("")) {
                    ToastUtil.showById(R.string.url_empty);
                    return;
                } else if (!InputValidator.isValidHostname(s)) {
                    ToastUtil.showById(R.string.url_invalid);
                    return;
                } else if (!InputValidator.isNotInList(presenter.getUrls(), s)) {
                    ToastUtil.showById(R.string.url_duplicate);
                    return;
                }
                // The keyboard is hidden before the dialog is dismissed. Then the same lowercased
                // text is sent with false, which adds it.
                View contentView = getActivity().getCurrentFocus();
                if (contentView != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
                }
                dialog.dismiss();
                presenter.updateUrl(urlInput.getText().toString().toLowerCase(), false);
                break;
        }
    }
}

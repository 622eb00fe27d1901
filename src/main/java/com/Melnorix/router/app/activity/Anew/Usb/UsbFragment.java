/*
 * Drives the router's USB storage screen. It picks one of three states (unsupported, remote cloud
 * notice, or a local login through the presenter) and turns each login or uninstall reply into
 * per-device partition groups. The groups feed an expandable popup, and the chosen partition's
 * root path is passed to the first child page, a UsbAllFragment. responseCallback, the adapter's
 * click handlers and the popup share usbGroups, the selected names and popupDialog. Views are
 * bound in onCreateView and wired in onActivityCreated, and setUserVisibleHint refreshes only once
 * onViewCreated has run.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.Melnorix.router.app.activity.Anew.UsbAll.UsbAllFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.model.info.InfoListResult;
import com.Melnorix.router.app.model.info.UsbPart;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.anim.SlideAnimator;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the view side of UsbContract; every request to the router goes through usbOperator and
 * reports back to the single responseCallback field.
 */
public class UsbFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, UsbContract.UsbView {
    @Bind(R.id.header)
    RelativeLayout usbHeaderLayout;
    @Bind(R.id.id_layout_no_usb_rela)
    RelativeLayout noUsbLayout;
    @Bind(R.id.choose_header)
    RelativeLayout usbChooseHeaderLayout;
    @Bind(R.id.usb_choose_tv_cancel)
    TextView chooseHeaderCancelTv;
    @Bind(R.id.usb_choose_tv_choose)
    TextView chooseHeaderAllTv;
    @Bind(R.id.usb_choose_tv_title)
    TextView chooseHeaderTitleTv;
    @Bind(R.id.usb_rg)
    RadioGroup usbRg;
    @Bind(R.id.usb_rb_all)
    RadioButton allRb;
    @Bind(R.id.usb_rb_picture)
    RadioButton pictureRb;
    @Bind(R.id.usb_rb_video)
    RadioButton videoRb;
    @Bind(R.id.usb_rb_music)
    RadioButton musicRb;
    @Bind(R.id.usb_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.usb_loading_layout)
    RelativeLayout usbLoadingLayout;
    @Bind(R.id.no_support_usb_layout)
    RelativeLayout noSupportUsbLayout;
    @Bind(R.id.no_usb_device_layout)
    SwipeRefreshLayout noUsbDeviceLayout;
    @Bind(R.id.usb_cloud_layout)
    RelativeLayout usbCloudLyayout;
    @Bind(R.id.usb_header_iv_explode)
    ImageView explodeIv;
    @Bind(R.id.usb_header_title)
    TextView usbHeaderTitle;
    /**
     * Assigned only in setPresenter; every login and uninstall call depends on it being set before
     * the first refresh.
     */
    UsbContract.UsbPresenter usbOperator;
    private UsbListAdapter listAdapter;
    /**
     * Keyed by USB device name in first-seen order; used only to build usbGroups and cleared on
     * each reply.
     */
    private LinkedHashMap<String, UsbPart> usbPartsByName = new LinkedHashMap<>();
    /**
     * Outer list is one entry per device, inner list that device's partitions in reply order. The
     * popup adapter holds this same list object, so clearing it also empties the adapter's data.
     */
    private ArrayList<ArrayList<UsbPart>> usbGroups = new ArrayList<>();
    private DialogPlus popupDialog;
    /**
     * Index-based selection, used only while selectedPartName and selectedUsbName are both still
     * empty.
     */
    private int selectedGroup = 0;
    private int selectedChild = 0;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    public boolean allSelected = false;
    private boolean viewCreated = false;
    private boolean userVisible = false;
    /**
     * Set when the header title is tapped so the next successful reply opens the partition popup.
     * It also blocks further title taps until that reply clears it.
     */
    private boolean refreshOnNextLoad = false;
    /**
     * Once set, these two names identify the chosen partition across reloads, independent of where
     * it sits in the list.
     */
    private String selectedPartName = "";
    private String selectedUsbName = "";
    private Dialog uninstallDialog;

    /**
     * The created presenter is not stored by this constructor; usbOperator is assigned only when
     * setPresenter is called.
     */
    public UsbFragment() {
        new UsbPresenterImpl(this);
    }

    /**
     * Builds the pager from the given child fragments and starts on page 0.
     */
    private void setupViewPager(ArrayList<BaseFragment> fragments) {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (!allRb.isChecked()) allRb.setChecked(true);
                        break;
                    case 1:
                        if (!pictureRb.isChecked()) pictureRb.setChecked(true);
                        break;
                    case 2:
                        if (!videoRb.isChecked()) videoRb.setChecked(true);
                        break;
                    case 3:
                        if (!musicRb.isChecked()) musicRb.setChecked(true);
                        break;
                }
            }
        });
    }

    /**
     * Runs each time the fragment becomes visible with a live view. It gates on
     * AppUtils.isCmdEnabled(1400) and the link type. If enabled on a non-local link, it shows the
     * cloud notice. If enabled on a local link, it logs in and waits for responseCallback.
     * Otherwise it shows the not-supported layout.
     */
    private void refreshUsbState() {

        Constants.USB_IP = "http://" + (WifiClient.getGayway(activity)) + ":8180";
        Logger2.debug("USB_IP",Constants.USB_IP + AppUtils.isCmdSupported(1400));
        if (AppUtils.isCmdEnabled(1400)) {  //支持USB 功能
            Logger2.debug("networkUtil",""+ NetWorkUtils.getmLinkType());
            if (!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                setHeaderVisible(View.VISIBLE);
                explodeIv.setVisibility(View.GONE);
                usbHeaderTitle.setText(R.string.usb_headertitle_usb);
                usbHeaderTitle.setEnabled(false);
                noUsbDeviceLayout.setVisibility(View.GONE);
                noSupportUsbLayout.setVisibility(View.GONE);
                usbCloudLyayout.setVisibility(View.VISIBLE);
            } else {
                usbHeaderTitle.setEnabled(true);
                // Leaves the loading layout as is; responseCallback or a failure path decides what
                // is shown next.
                usbOperator.login(responseCallback);
            }
        } else {//不支持USB功能
            usbHeaderTitle.setEnabled(false);
            noUsbDeviceLayout.setVisibility(View.GONE);
            usbCloudLyayout.setVisibility(View.GONE);
            setHeaderVisible(View.VISIBLE);
            usbHeaderTitle.setText(R.string.usb_headertitle_usb);
            noSupportUsbLayout.setVisibility(View.VISIBLE);
            explodeIv.setVisibility(View.GONE);
        }
        // Resets the visibility flag, so a later refresh needs a new setUserVisibleHint(true)
        // call.
        userVisible = false;
    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void setPresenter(UsbContract.UsbPresenter presenter) {
        this.usbOperator = presenter;
    }

    @Override
    public void navigateTo(Class targetClass) {

    }

    @Override
    public void showError(final String usbName) {
        Logger2.print("------强制卸载","11111111");
        DialogPlusFactory.getUsbRejectDialog(activity, new DialogPlusFactory.DialogActionCallback() {
            @Override
            public void onConfirm() {
                usbOperator.uninstall("fdel", usbName, responseCallback);
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Keeps the select-all label consistent with the flag: when everything is selected the button
     * offers to deselect, and the reverse.
     */
    public void setAllSelected(boolean selected) {
        allSelected = selected;
        if (allSelected) {
            chooseHeaderAllTv.setText(R.string.usb_btn_all_none_choose);
        } else {
            chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
        }
    }

    @Override
    public void showLoginError() {
        hideLoading();
        setHeaderTitle(R.string.usb_headertitle_usb);
        explodeIv.setVisibility(View.GONE);
        noUsbDeviceLayout.setRefreshing(false);
        usbCloudLyayout.setVisibility(View.GONE);
        noUsbDeviceLayout.setVisibility(View.GONE);
        noUsbDeviceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Always hides the radio group whatever value is passed. When showing the header, it also
     * hides the first child page's own header so only one header is visible. That page must be a
     * UsbAllFragment at index 0 of the child fragment manager.
     */
    public void setHeaderVisible(int visible) {
        usbHeaderLayout.setVisibility(visible);
        usbRg.setVisibility(View.GONE);
        if (visible == View.VISIBLE) {
            UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
            fragment.setHeaderLayoutVisibility(View.GONE);
        }
    }

    public void setChooseTitle(String title) {
        chooseHeaderTitleTv.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_layout_usb;
    }

    public void setHeaderTitle(int title) {
        // The null check covers calls after onDestroyView, when unbind has cleared the field.
        if (usbHeaderTitle != null) {
            usbHeaderTitle.setText(title);
        }
    }

    @Override
    public void showNetworkError() {
        hideLoading();
        setHeaderTitle(R.string.usb_headertitle_usb);
        explodeIv.setVisibility(View.GONE);
        if (noSupportUsbLayout != null) {
            usbCloudLyayout.setVisibility(View.GONE);
            noUsbDeviceLayout.setVisibility(View.GONE);
            noSupportUsbLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Null-safe for the same reason as setHeaderTitle; the loading layout is shown once in
        // initViews and hidden by the error paths.
        if (usbLoadingLayout != null) {
            usbLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMainPage() {
            if (getActivity() != null) {
                ToastUtil.showById(R.string.toolbox_errtip_nologin);
            }
    }

    @Override
    public void showProgress() {
        if (popupDialog != null && popupDialog.isShowing() && !getActivity().isFinishing()) {
            popupDialog.dismiss();
        }
    }

    @Override
    public void hideProgress() {
        if (uninstallDialog != null && uninstallDialog.isShowing()) {
            uninstallDialog.dismiss();
        }
    }

    /**
     * Needs the bound views, so it runs from onActivityCreated after onCreateView has bound them.
     * It creates exactly one pager page and shows the loading layout until a reply or error
     * replaces it.
     */
    public void initViews() {
        noSupportUsbLayout.setOnClickListener(this);
        usbCloudLyayout.setOnClickListener(this);
        usbHeaderTitle.setText(R.string.usb_headertitle_usb);
        usbHeaderTitle.setEnabled(false);
        usbHeaderTitle.setOnClickListener(this);
        noUsbLayout.setOnClickListener(this);
        chooseHeaderAllTv.setOnClickListener(this);
        chooseHeaderCancelTv.setOnClickListener(this);
        usbRg.setOnCheckedChangeListener(this);
        // Cleared first so a repeated call does not add a second UsbAllFragment to the list.
        fragments.clear();
        UsbAllFragment allFragment = new UsbAllFragment();
        fragments.add(allFragment);
        setupViewPager(fragments);

        usbLoadingLayout.setVisibility(View.VISIBLE);
        noUsbDeviceLayout.setOnRefreshListener(this);
        noUsbDeviceLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Sets how far, in pixels, the user must pull before onRefresh fires.
        noUsbDeviceLayout.setDistanceToTriggerSync(300);
        // Created once and reused; its showing state is how onSuccess recognises that a reply
        // follows an uninstall.
        uninstallDialog = LoadingDialog.createLoadingDialog(activity, app.getString(R.string.usb_uninstall_tip));
    }

    @Override
    public void onRefresh() {
        usbOperator.login(responseCallback);
    }

    /**
     * Backs the popup's expandable list, with one group per USB device and one child per
     * partition. Row clicks update the fragment's selection fields directly, and group buttons
     * send uninstall requests.
     */
    public class UsbListAdapter extends BaseExpandableListAdapter {
        private ArrayList<ArrayList<UsbPart>> groups;

        public UsbListAdapter(ArrayList<ArrayList<UsbPart>> groups) {
            this.groups = groups;
        }

        /**
         * Replaces the data and redraws; showUsbPopup calls this before every show so the list
         * reflects the latest reply.
         */
        public void setGroups(ArrayList<ArrayList<UsbPart>> groups) {
            this.groups = groups;
            this.notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }


        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_usb_header_popup_child, null);
                convertView.setTag(new ChildHolder(convertView));
            }
            ChildHolder childHolder = (ChildHolder) convertView.getTag();
            UsbPart part = groups.get(groupPosition).get(childPosition);
            childHolder.partName.setText(part.getPartName());
            double size = Double.valueOf(part.getTotalSize()) * 1024;
            double availableSize = Double.valueOf(part.getFreeSize()) * 1024;
            childHolder.partSize.setText(getString(R.string.usb_text_size,
                    AppUtils.formatDataSize(size - availableSize),
                    AppUtils.formatDataSize(size)));
            // Expects an integer percentage with a trailing percent sign; for example "45%"
            // becomes 45 for the progress bar.
            childHolder.progressbar.setProgress(Integer.valueOf(part.getUsedPercent().replace("%", "")));
            // Before any partition has been chosen by name, the check mark follows the index pair
            // (0,0 by default). After that it follows the device and partition names, so it stays
            // on the right row when the list order changes.
            if (selectedPartName.equals("") && selectedUsbName.equals("")) {
                if (groupPosition == selectedGroup && childPosition == selectedChild) {
                    childHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    childHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (part.getUsbName().equals(selectedUsbName) && part.getPartName().equals(selectedPartName)) {
                    childHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    childHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedGroup = groupPosition;
                    selectedChild = childPosition;
                    UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                    String path = "/usb/" + usbGroups.get(groupPosition).get(childPosition).getPartName();
                    usbHeaderTitle.setText(usbGroups.get(groupPosition).get(childPosition).getPartName());
                    fragment.setRootPath(path);
                    selectedPartName = usbGroups.get(groupPosition).get(childPosition).getPartName();
                    selectedUsbName = usbGroups.get(groupPosition).get(childPosition).getUsbName();
                    Logger2.debug("path", path);
                    if (popupDialog != null && popupDialog.isShowing()) {
                        popupDialog.dismiss();
                    }
                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_usb_header_popup_group, null);
                convertView.setTag(new GroupHolder(convertView));
            }
            GroupHolder groupHolder = (GroupHolder) convertView.getTag();
            Logger2.debug("name", "" + groupPosition);
            Logger2.debug("name", groups.get(groupPosition).get(0).getUsbName());
            groupHolder.usbName.setText(groups.get(groupPosition).get(0).getUsbName());
            // Removal sends "del" with the first partition's device name. The result arrives in
            // responseCallback, which shows the success toast while uninstallDialog is showing.
            groupHolder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    if (uninstallDialog != null && !uninstallDialog.isShowing()) {
                        uninstallDialog.show();
                    }
                    usbOperator.uninstall("del", groups.get(groupPosition).get(0).getUsbName(), responseCallback);
                }
            });
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Bound to a group row once and kept as the row's tag for reuse.
         */
        public class GroupHolder {
            @Bind(R.id.usb_header_popup_item_btn_remove)
            Button removeBtn;
            @Bind(R.id.usb_header_popup_item_tv_usb_name)
            TextView usbName;

            public GroupHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Bound to a partition row once and kept as the row's tag for reuse.
         */
        public class ChildHolder {
            @Bind(R.id.item_usb_header_popup_child_iv_check)
            ImageView checkIcon;
            @Bind(R.id.item_usb_header_popup_child_tv_part_size)
            TextView partSize;
            @Bind(R.id.item_usb_header_popup_child_tv_part_name)
            TextView partName;
            @Bind(R.id.item_usb_header_child_progressbar)
            ProgressBar progressbar;

            public ChildHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Single callback for both login and uninstall replies. Each success rebuilds the device
     * groups from scratch, drops the old popup so it is recreated with fresh data, and then
     * chooses which partition the first page should show.
     */
    ResponseCallback<JSONObject> responseCallback = new ResponseCallback<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response) {
            Logger2.debug("response", response.toString());
            // An open uninstall dialog marks this reply as the end of a removal, so it is closed
            // and the success toast shown before the list is rebuilt.
            if (uninstallDialog != null && uninstallDialog.isShowing()) {
                hideProgress();
                ToastUtil.showById(R.string.usb_tip_uninstall_success);
            }
            InfoListResult info = new Gson().fromJson(response.get().toString(), InfoListResult.class);
            usbPartsByName.clear();
            usbGroups.clear();
            // Dropping the dialog forces showUsbPopup to build a new one with a new adapter on its
            // next call.
            popupDialog = null;
            noUsbDeviceLayout.setRefreshing(false);
            noUsbDeviceLayout.setVisibility(View.GONE);
            noSupportUsbLayout.setVisibility(View.GONE);
            usbCloudLyayout.setVisibility(View.GONE);
            explodeIv.setVisibility(View.VISIBLE);
            if (info.getInfo().size() > 0) {
                // Grouping keeps the order in which device names first appear. For example, parts
                // A/sda1, B/sdb1, A/sda2 give keys A, B and groups [sda1, sda2] and [sdb1].
                for (UsbPart part : info.getInfo()) {
                    String name = part.getUsbName();
                    usbPartsByName.put(name, part);
                }
                for (String key : usbPartsByName.keySet()) {
                    ArrayList<UsbPart> group = new ArrayList<>();
                    for (UsbPart part : info.getInfo()) {
                        if (key.equals(part.getUsbName())) {
                            group.add(part);
                        }
                    }
                    usbGroups.add(group);
                }
                usbHeaderTitle.setEnabled(true);
                // Three branches follow. A title tap opens the popup. The first load ever, tracked
                // by the "usbPopup" preference, opens the popup and auto-selects after two
                // seconds. Any other load keeps the previous selection if it still exists.
                if (refreshOnNextLoad) {
                    refreshOnNextLoad = false;
                    showUsbPopup();
                } else {
                    if (!PrefsUtils.getPref("usbPopup", "first").equals("false")) {
                        showUsbPopup();
                        PrefsUtils.putPref("usbPopup", "first", "false");
                        // The popup closes itself and the first partition is selected after 2000
                        // ms. The callback first checks that the activity, the groups and the
                        // bound title still exist, since the fragment may have moved on in that
                        // time.
                        Observable.timer(2000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        if (getActivity() == null || usbGroups.isEmpty() || usbHeaderTitle == null) {
                                            return;
                                        }
                                        if (!getActivity().isFinishing() && popupDialog != null && popupDialog.isShowing()) {
                                            popupDialog.dismiss();
                                        }
                                        UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                                        String path = "/usb/" + usbGroups.get(0).get(0).getPartName();
                                        if (fragment != null) {
                                            setHeaderVisible(View.VISIBLE);
                                            usbHeaderTitle.setText(usbGroups.get(0).get(0).getPartName());
                                            fragment.setRootPath(path);
                                            selectedPartName = usbGroups.get(0).get(0).getPartName();
                                            selectedUsbName = usbGroups.get(0).get(0).getUsbName();
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                });
                    } else {
                        // True unless some partition in the reply matches both saved names. When
                        // nothing was selected yet, the empty names match nothing, so the first
                        // partition is chosen.
                        boolean isNoMatch = true;
                        for (UsbPart part : info.getInfo()) {
                            if (selectedPartName.equals(part.getPartName()) && selectedUsbName.equals(part.getUsbName())) {
                                isNoMatch = false;
                            }
                        }
                        if (isNoMatch) {
                            setHeaderVisible(View.VISIBLE);
                            UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                            String path = "/usb/" + usbGroups.get(0).get(0).getPartName();
                            usbHeaderTitle.setText(usbGroups.get(0).get(0).getPartName());
                            fragment.setRootPath(path);
                            selectedPartName = usbGroups.get(0).get(0).getPartName();
                            selectedUsbName = usbGroups.get(0).get(0).getUsbName();
                        } else {
                            usbHeaderTitle.setText(selectedPartName);
                        }
                    }
                }
            } else {
                // An empty partition list is handled like a failed login: header shown and the
                // empty-device layout offered for retry.
                setHeaderVisible(View.VISIBLE);
                showLoginError();
            }
        }

        @Override
        public void onFailure(int what, Response<JSONObject> response) {
            Logger2.debug("onFailed", "onFailed");
            showNetworkError();
            hideProgress();
        }
    };

    /**
     * Enters multi-select mode. It resets the select-all flag so the label starts at select-all,
     * then slides the choose header in over the normal one.
     */
    public void showChooseHeader() {
        allSelected = false;
        chooseHeaderAllTv.setText(R.string.usb_tip_choose_one);
        chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
        SlideAnimator.slideIn(usbChooseHeaderLayout, true);
        SlideAnimator.slideOut(usbHeaderLayout, true);
    }

    /**
     * Reverse of showChooseHeader, animated.
     */
    public void showHeaderBar() {
        SlideAnimator.slideIn(usbHeaderLayout, true);
        SlideAnimator.slideOut(usbChooseHeaderLayout, true);
    }

    /**
     * Leaves multi-select mode without animation and tells the first child page to hide its bottom
     * bar and exit selection mode.
     */
    public void cancelChoose() {
        usbHeaderLayout.setVisibility(View.VISIBLE);
        usbChooseHeaderLayout.setVisibility(View.GONE);
        UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
        fragment.updateBottomBar(View.GONE);
        fragment.exitSelectionMode();
    }

    /**
     * Works as a toggle: it closes the popup if open, otherwise it refreshes the adapter from
     * usbGroups and shows it. The dialog is built lazily and rebuilt after each reply, since
     * onSuccess nulls it.
     */
    public void showUsbPopup() {
        if (popupDialog == null) {
            View headerPopupView = LayoutInflater.from(activity).inflate(
                    R.layout.layout_usb_header_popup, null);
            ExpandableListView expandableListView = (ExpandableListView)
                    headerPopupView.findViewById(R.id.usb_header_popup_lv);
            listAdapter = new UsbListAdapter(usbGroups);
            expandableListView.setAdapter(listAdapter);
            // Expands every device so all partitions are visible without tapping group headers.
            for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setGroupIndicator(null);
            popupDialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(headerPopupView))
                    .setGravity(Gravity.TOP).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.usb_list_dialog_cancel:
                                    if (popupDialog != null && popupDialog.isShowing()) {
                                        popupDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialogPlus) {
                            // Resets the arrow to pointing down whenever the popup closes by any
                            // route; showing it rotates the arrow by 180 degrees.
                            explodeIv.setRotation(0);
                        }
                    }).setCancelable(true).create();
        }
        if (popupDialog.isShowing()) {
            popupDialog.dismiss();
        } else {
            listAdapter.setGroups(usbGroups);
            explodeIv.setRotation(180);
            popupDialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are already bound by onCreateView at this point, so initViews can wire them.
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.usb_rb_all:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.usb_rb_picture:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.usb_rb_video:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.usb_rb_music:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_layout_no_usb_rela:
                // The isRefreshing guard ignores repeat taps. The spinner is shown at once, and
                // onRefresh runs after 500 ms, while the error path only stops the spinner.
                if (!noUsbDeviceLayout.isRefreshing()) {
                    noUsbDeviceLayout.setRefreshing(true);
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> onRefresh(), error -> {
                                noUsbDeviceLayout.setRefreshing(false);
                            });
                }
                break;
            case R.id.usb_choose_tv_cancel:
                cancelChoose();
                break;
            case R.id.usb_choose_tv_choose:
                UsbAllFragment fragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);

                if (!allSelected) {
                    chooseHeaderAllTv.setText(R.string.usb_btn_all_none_choose);
                } else {
                    chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
                }
                allSelected = !allSelected;
                fragment.setAllSelected(allSelected);
                break;
            case R.id.usb_header_title:
                // Sends one login and marks that its reply should open the popup. The flag is
                // cleared only by a successful reply with at least one partition.
                if (!refreshOnNextLoad) {
                    usbOperator.login(responseCallback);
                    refreshOnNextLoad = true;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The base class supplies the inflated view, and the annotated fields are bound to it
        // before it is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Closes the uninstall dialog so it is not left showing when the fragment goes away.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, which the null checks elsewhere rely on, and marks the view as
        // gone so setUserVisibleHint stops touching it.
        ButterKnife.unbind(this);
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets setUserVisibleHint know the bound views can now be used.
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (userVisible && viewCreated) {
            Logger2.debug("nohttp","userVisible");
            refreshUsbState();
        }
    }



}

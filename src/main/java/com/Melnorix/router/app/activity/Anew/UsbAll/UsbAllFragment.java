/*
 * Lists the files of one directory on a USB storage partition, with breadcrumb navigation and a
 * multi-select mode for file actions. The constructor hands the fragment to a new
 * UsbAllPresenterImpl, and the presenter field is filled only through setPresenter.
 * onActivityCreated runs setupViews, which wires up the list, pull-to-refresh and the click
 * handlers. Taps on folders, breadcrumbs or back ask the presenter for a path, and showFileList
 * takes the answer: it records currentPath, adds a crumb, sorts by name and rebuilds the list.
 * pathList and the crumb views in usbNavigationLayout grow and shrink together, so crumb tag i
 * belongs to pathList entry i.
 */
package com.Melnorix.router.app.activity.Anew.UsbAll;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.USBImageLoaderActivity;
import com.Melnorix.router.app.activity.Anew.Usb.UsbFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.model.ApiResult;
import com.Melnorix.router.app.model.StorageFile;
import com.Melnorix.router.app.http.sort.FileSorter;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.FileTypeIcons;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.recycleviewUtils.EmptyRecyclerView.EmptyRecyclerView;
import com.Melnorix.router.app.view.recycleviewUtils.LinearDividerDecoration;
import com.Melnorix.router.app.view.recycleviewUtils.RecyclerUsbDirectoryAdapter;
import com.Melnorix.router.network.net.Constants;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class UsbAllFragment extends BaseFragment implements UsbAllContract.UsbAllView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Reassigned from the host activity on each updateBottomBar call, so it is only set once that
     * method has run inside a MainActivity.
     */
    private BottomBarListener bottomBarListener;
    /**
     * Holds the parent fragment whenever that parent is a UsbFragment. showFileList, navigateBack,
     * exitSelectionMode and setAllSelected call it directly, so they need such a parent.
     */
    private UsbFragment usbFragment;
    /**
     * Footer row of the list, whose text showFilterNumber sets to the folder and file counts.
     */
    private View footerView;
    private TextView footerText;
    // Blocks further breadcrumb clicks until the presenter enables them again
    private boolean breadcrumbEnabled = true;
    @Bind(R.id.usb_all_swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.usb_all_lv)
    EmptyRecyclerView allInfoListView;
    @Bind(R.id.usb_empty_view)
    View emptyView;
    private RecyclerUsbDirectoryAdapter directoryAdapter;
    @Bind(R.id.usb_all_header_layout)
    LinearLayout usbAllHeaderLayout;
    @Bind(R.id.header)
    RelativeLayout usbAllHeaderTitleLayout;
    @Bind(R.id.header_title)
    TextView browserTitle;
    @Bind(R.id.btn_back)
    ImageButton browserBackBtn;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.usb_all_file_name_tx)
    TextView usbPartName;
    @Bind(R.id.scroll_layout)
    LinearLayout usbNavigationLayout;
    @Bind(R.id.path_scrollview)
    HorizontalScrollView mScrollView;
    @Bind(R.id.no_usb_device_layout)
    RelativeLayout noUsbDeviceLayout;
    @Bind(R.id.usb_all_bottom_layout)
    RelativeLayout usbAllBottomLayout;
    @Bind(R.id.usb_all_btn_download)
    Button downloadBtn;
    @Bind(R.id.usb_all_btn_move)
    Button moveBtn;
    @Bind(R.id.usb_all_btn_copy)
    Button copyBtn;
    @Bind(R.id.usb_all_btn_delete)
    Button deleteBtn;
    @Bind(R.id.usb_all_btn_rename)
    Button renameBtn;
    private BreadcrumbClickListener breadcrumbListener;
    private UsbAllContract.UsbAllPresenter presenter;
    /**
     * Shallow copy of allFiles taken by refreshList. The list's click positions index into this
     * copy, not into allFiles.
     */
    private ArrayList<StorageFile> displayFiles = new ArrayList();
    /**
     * Replaced by the presenter's result list in showFileList and sorted there by name. It is the
     * list that the directory adapter is given.
     */
    private ArrayList<StorageFile> allFiles = new ArrayList();
    /**
     * Pictures in allFiles whose whole-MiB size is within the app's image cache limit. It is
     * handed to the image viewer when a picture is tapped.
     */
    private ArrayList<StorageFile> pictureFiles = new ArrayList();
    /**
     * Full paths of the directories shown as crumbs below the root, kept in the same order as the
     * crumb views.
     */
    private ArrayList<String> pathList = new ArrayList();
    /**
     * Keyed by the row position as a string, so selecting the same row twice keeps a single entry,
     * and the keys depend on the current row order.
     */
    private HashMap<String, StorageFile> selectedFiles = new HashMap();
    /**
     * Root partition path. showFileList compares against it to choose between the root label and a
     * new crumb, and setRootPath replaces it.
     */
    private String defaultPath = "/usb/sda1";
    /**
     * Path of the listing shown last; it stays null until the first showFileList call. It is used
     * for refresh and to build child paths for taps.
     */
    private String currentPath;
    private boolean selectionMode = false;
    private boolean allSelected = false;

    public UsbAllFragment() {
        new UsbAllPresenterImpl(this);
    }

    /**
     * Must run after the fields are bound, since every bound view is dereferenced here.
     */
    private void setupViews() {
        this.browserBackBtn.setOnClickListener(this);
        this.tvSave.setVisibility(View.GONE);
        this.downloadBtn.setOnClickListener(this);
        this.copyBtn.setOnClickListener(this);
        this.moveBtn.setOnClickListener(this);
        this.deleteBtn.setOnClickListener(this);
        this.renameBtn.setOnClickListener(this);
        allInfoListView.setEmptyView(emptyView);
        EmptyRecyclerView listView = this.allInfoListView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView = this.allInfoListView;

        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(activity, 1, 62, true);
        listView.addItemDecoration(dividerDecoration);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(new int[]{android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light});
        refreshLayout.setDistanceToTriggerSync(300);
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_usb_directory_footer, (ViewGroup) null);
        footerText = (TextView) this.footerView.findViewById(R.id.usb_directory_footer_tv);
        // The adapter starts on the current allFiles list. Because showFileList later points
        // allFiles at a new list, refreshList passes the new list to the adapter with setData.
        directoryAdapter = new RecyclerUsbDirectoryAdapter(allFiles, activity);
        directoryAdapter.setFooterView(footerView);
        allInfoListView.setAdapter(directoryAdapter);
        // Returning false leaves long presses unconsumed, so they start no selection or action
        // here.
        directoryAdapter.setOnItemLongClickListener(new RecyclerUsbDirectoryAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerUsbDirectoryAdapter.ContentsHolder holder, View view, int position) {
                return false;
            }
        });
        directoryAdapter.setOnItemClickListener(new RecyclerUsbDirectoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerUsbDirectoryAdapter.ContentsHolder holder, View view, int position) {
                // The switch runs on the icon resource stored in extaType, so the icon chosen for
                // a file decides how a tap opens it. In selection mode, or with an empty list, the
                // tap only toggles the row's checkbox.
                if (!selectionMode && displayFiles.size() > 0) {
                    StorageFile file = displayFiles.get(position);
                    String imageUrl;
                    switch (file.extaType) {
                        case R.mipmap.usb_type_icon_doc:
                        case R.mipmap.usb_type_icon_xls:
                        case R.mipmap.usb_type_icon_ppt:
                        case R.mipmap.usb_type_icon_pdf:
                        case R.mipmap.usb_type_icon_txt:
                        case R.mipmap.usb_type_icon_text:
                        case R.mipmap.usb_type_icon_html:
                            // Documents are only handed to the presenter when the device's SD card
                            // is mounted, and the loading dialog is shown first. Otherwise a toast
                            // is shown and no request is made.
                            if (AppUtils.isSdCardMounted()) {
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).showLoadingDialog2();
                                }
                                presenter.loginAndSend(6, currentPath, file.getName());
                            } else {
                                ToastUtil.showById(R.string.usb_no_sd);
                            }
                            break;
                        case R.mipmap.usb_type_icon_picture:
                            // Integer division truncates to whole MiB, e.g. 5.9 MiB gives 5, so
                            // the limit from getImageCacheSize is compared in MiB. Only sizes
                            // strictly above the limit are refused here.
                            long fileSize = file.getSize() / (1024 * 1024);
                            if (fileSize > app.getImageCacheSize()) {
                                ToastUtil.showToast("图片尺寸过大，App不支持！！");
                            } else {
                                Logger2.verbose("Fresco", fileSize + "================" + app.getImageCacheSize());
                                // The viewer gets the whole picture list through a static setter,
                                // and the tapped file and the directory through extras. This lets
                                // it page through pictures that pass the same size limit.
                                Intent intent = new Intent(activity, USBImageLoaderActivity.class);
                                intent.putExtra("selectFile", (Serializable) displayFiles.get(position));
                                USBImageLoaderActivity.setImageFiles(pictureFiles, UsbAllFragment.this);
                                intent.putExtra("currentPath", currentPath);
                                startActivity(intent);
                            }
                            break;
                        case R.mipmap.usb_type_icon_video:
                            imageUrl = null;
                            try {
                                // The full file path is percent-encoded as UTF-8 and put in the
                                // query, so names with spaces or slashes stay one parameter. UTF-8
                                // is always available in Java, so the catch is not expected to
                                // run.
                                imageUrl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + URLEncoder.encode(currentPath + "/" + file.getName(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.parse(imageUrl), "video/*");
                            try {
                                startActivity(intent);
                            } catch (Exception pse) {
                                ToastUtil.showById(R.string.usb_tip_nofind_player);
                            }
                            break;
                        case R.mipmap.usb_type_icon_music:
                            imageUrl = null;
                            try {
                                imageUrl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + URLEncoder.encode(currentPath + "/" + file.getName(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }
                            Intent audioIntent = new Intent("android.intent.action.VIEW");
                            audioIntent.setDataAndType(Uri.parse(imageUrl), "audio/*");
                            try {
                                startActivity(audioIntent);
                            } catch (Exception ex) {
                                ToastUtil.showById(R.string.usb_tip_nofind_player);
                            }
                            break;
                        case R.mipmap.usb_type_icon_folder:
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).showLoadingDialog2();
                            }
                            // Opens the folder with operation 0 on the child path. The title shows
                            // the folder name at once, before the listing arrives in showFileList.
                            presenter.runOperation(0, currentPath + "/" + file.getName());
                            browserTitle.setText(file.getName());
                            break;
                        default:
                            ToastUtil.showToast(getString(R.string.usb_error_tip_unsupported_file_open_temporarily));
                    }
                } else {
                    // Toggling the box fires its change listener, which updates selectedFiles and
                    // the button states. The tap itself does not touch the selection.
                    UsbContentAdapter.ItemViewHolder itemHolder = (UsbContentAdapter.ItemViewHolder) view.getTag();
                    if (itemHolder.checkBox.isChecked()) {
                        itemHolder.checkBox.setChecked(false);
                    } else {
                        itemHolder.checkBox.setChecked(true);
                    }
                }
            }
        });

        // Tag -1 marks the root partition entry of the breadcrumb
        usbPartName.setTag(-1);
        usbPartName.setOnClickListener(breadcrumbListener);
        if (getParentFragment() instanceof UsbFragment) {
            usbFragment = (UsbFragment) getParentFragment();
        }
    }

    /**
     * Left empty, so error states reported through this method change nothing on screen.
     */
    @Override
    public void showError(int state) {
    }

    /**
     * Both loading indicators are hidden first, since a listing has arrived. For example
     * "/usb/sda1/Music/Live" splits into segments ending in "Live". At the root, only the last
     * segment labels the root entry. Deeper down, the parent header is hidden, this fragment's
     * header is shown, and "Live" is added as a crumb only if the path is new. This means going
     * back to a path already in pathList adds no second crumb.
     */
    @Override
    public void showFileList(ApiResult result, String filePath) {
        currentPath = filePath;
        usbFragment.hideLoading();
        hideLoading();
        Logger2.debug("currentPath", filePath);
        allInfoListView.setVisibility(View.VISIBLE);
        noUsbDeviceLayout.setVisibility(View.GONE);
        String[] fileAttay = filePath.split("/");
        if (filePath.equals(defaultPath)) {
            // The breadcrumb listener is attached to the root label again each time the root
            // listing is shown.
            this.usbPartName.setOnClickListener(breadcrumbListener);
            this.usbPartName.setText(fileAttay[fileAttay.length - 1]);
        } else {
            Logger2.debug("defaultPath+currentPath", defaultPath + "--" + filePath);
            this.usbFragment.setHeaderVisible(View.GONE);
            this.usbAllHeaderLayout.setVisibility(View.VISIBLE);
            if (!pathList.contains(filePath)) {
                pathList.add(filePath);
                addNavigationItem(fileAttay[fileAttay.length - 1]);
            }
        }
        // Empties the previous list before the field is pointed at the result's list.
        if (allFiles != null) {
            allFiles.clear();
        }
        allFiles = (ArrayList) result.getInfo();
        Logger2.info("size", "" + allFiles.size());
        FileSorter fileSorter = new FileSorter();
        fileSorter.setSortField(FileSorter.SortField.name);
        // Sorts in place with the comparator for the name field, so both the rows and the picture
        // list below follow name order.
        Collections.sort(allFiles, fileSorter.getComparator());
        pictureFiles.clear();
        Iterator<StorageFile> iterator = allFiles.iterator();

        while (iterator.hasNext()) {
            StorageFile file = iterator.next();
            if (FileTypeIcons.getFileIcon(file.getName(), file.getType()) == R.mipmap.usb_type_icon_picture) {
                // Uses the same whole-MiB truncation as the tap handler; for example a 12 MiB
                // picture with a limit of 10 is left out.
                long pictureSize = file.getSize() / (1024 * 1024);
                // Pictures up to and including the limit are handed to the image viewer's list,
                // matching the pictures that a tap opens.
                if (pictureSize <= app.getImageCacheSize()) {
                    pictureFiles.add(file);
                }
            }
        }
        // Stops the pull-to-refresh spinner once data has arrived, whether the load came from a
        // refresh or from navigation.
        this.refreshLayout.setRefreshing(false);
        this.refreshList();
    }

    /**
     * The ALL pair switches all five action buttons. The RENAME pair switches only rename and
     * leaves the others as they are. With one selected row everything is enabled; a second row
     * then turns off only rename.
     */
    public void setButtonState(ButtonState buttonState) {
        boolean state;
        switch (buttonState) {
            case ALL_BTN_ENABLE:
            case ALL_BTN_UNABLE:
                state = buttonState == ButtonState.ALL_BTN_ENABLE;
                this.downloadBtn.setEnabled(state);
                this.copyBtn.setEnabled(state);
                this.moveBtn.setEnabled(state);
                this.renameBtn.setEnabled(state);
                this.deleteBtn.setEnabled(state);
                break;
            case RENAME_ENABLE:
            case RENAME_UNABLE:
                state = buttonState == ButtonState.RENAME_ENABLE;
                this.renameBtn.setEnabled(state);
                break;
            default:
                break;
        }

    }

    @Override
    public void setPresenter(UsbAllContract.UsbAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class c) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_usb_all;
    }

    /**
     * State 0 shows the parent's choose header for selection mode, and any other value shows its
     * normal header bar. If the parent is not a UsbFragment, nothing changes.
     */
    public void updateHeaderBar(int state) {
        if (this.getParentFragment() instanceof UsbFragment) {
            this.usbFragment = (UsbFragment) this.getParentFragment();
            if (state == 0) {
                this.usbFragment.showChooseHeader();
            } else {
                this.usbFragment.showHeaderBar();
            }
        }
    }

    /**
     * State 0 shows this fragment's action bar and hides the activity's bottom bar, and any other
     * value does the reverse. The host must be a MainActivity, which this assignment treats as a
     * BottomBarListener.
     */
    public void updateBottomBar(int state) {
        if (this.getActivity() instanceof MainActivity) {
            this.bottomBarListener = (MainActivity) this.getActivity();
            if (state == 0) {
                this.usbAllBottomLayout.setVisibility(View.VISIBLE);
                this.bottomBarListener.setBottomLayoutVisible(View.GONE);
            } else {
                this.bottomBarListener.setBottomLayoutVisible(View.VISIBLE);
                this.usbAllBottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tag is the child count before adding, which is the new crumb's index: with two crumbs
     * present the new one gets tag 2. That matches the index its path has in pathList.
     */
    public void addNavigationItem(String pathName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_layout_usb_navigtion_header, null);
        view.setOnClickListener(breadcrumbListener);
        view.setTag(this.usbNavigationLayout.getChildCount());
        ((TextView) view.findViewById(R.id.id_layout_usb_file_name)).setText(pathName);
        usbNavigationLayout.addView(view);
        // Posting delays the scroll until after layout, so the width already includes the new
        // crumb and the bar scrolls to show it.
        this.mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(usbNavigationLayout.getWidth(), 0);
            }
        });
    }

    /**
     * Entries of type "reg" count as files and every other type as a folder. For example, three
     * "reg" entries and two others give 2 folders and 3 files in the footer.
     */
    public void showFilterNumber(ArrayList<StorageFile> files) {
        int folders = 0;
        int count = 0;
        Iterator<StorageFile> iterator = files.iterator();

        while (iterator.hasNext()) {
            StorageFile file = iterator.next();
            if (file.getType().equals("reg")) {
                ++count;
            } else {
                ++folders;
            }
        }

        this.footerText.setText(getString(R.string.usb_text_show_filder_number, folders, count));
    }

    /**
     * Only sets breadcrumbEnabled. Each accepted breadcrumb click clears it, so crumbs stay
     * blocked until this is called with true.
     */
    @Override
    public void setRefreshing(boolean enable) {
        this.breadcrumbEnabled = enable;
    }

    /**
     * Replaces the list with the no-device layout.
     */
    @Override
    public void showLoginError() {
        this.noUsbDeviceLayout.setVisibility(View.VISIBLE);
        this.allInfoListView.setVisibility(View.GONE);
    }

    @Override
    public void showWifiState() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setBottomLayoutVisible(app.getBottomBarVisibility());
        }
    }

    /**
     * The null check allows calls before the views are bound.
     */
    public void setHeaderLayoutVisibility(int visibility) {
        if (this.usbAllHeaderLayout != null) {
            this.usbAllHeaderLayout.setVisibility(visibility);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * displayFiles gets a fresh shallow copy for click positions and footer counts. The adapter
     * update is posted to the UI thread, so getActivity must not be null here.
     */
    public void refreshList() {
        this.displayFiles = (ArrayList) this.allFiles.clone();
        this.showFilterNumber(this.displayFiles);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                directoryAdapter.setData(allFiles);
            }
        });
    }

    /**
     * Setting the adapter again makes the list rebind every row, so each checkbox is redrawn from
     * the now empty selection.
     */
    public void exitSelectionMode() {
        this.selectionMode = false;
        this.selectedFiles.clear();
        if (this.usbAllHeaderTitleLayout.getVisibility() == View.GONE) {
            this.usbAllHeaderTitleLayout.setVisibility(View.VISIBLE);
            this.usbFragment.setHeaderVisible(View.GONE);
            Logger2.debug("stopCheck", "stopCheck");
        }
        this.allInfoListView.setAdapter(this.directoryAdapter);
    }

    /**
     * Keys "0" to n-1 match row positions; for example four rows give keys "0" to "3" and a title
     * count of 4. Deselecting clears the map and sets the prompt title again.
     */
    public void setAllSelected(boolean selected) {
        this.allSelected = selected;
        if (this.allSelected) {
            for (int index = 0; index < this.displayFiles.size(); ++index) {
                this.selectedFiles.put(String.valueOf(index), this.displayFiles.get(index));
            }

            this.usbFragment.setChooseTitle(this.getString(R.string.usb_text_select_number, this.displayFiles.size()));
        } else {
            this.selectedFiles.clear();
            this.usbFragment.setChooseTitle(this.getString(R.string.usb_tip_choose_one));
        }

        this.allInfoListView.setAdapter(this.directoryAdapter);
    }

    /**
     * Clears both the crumb paths and the crumb views before loading, so the new root starts with
     * an empty breadcrumb bar.
     */
    public void setRootPath(String rootPath) {
        defaultPath = rootPath;
        pathList.clear();
        usbNavigationLayout.removeAllViews();
        presenter.runOperation(0, defaultPath);
    }

    /**
     * Refresh reloads the current directory through loadDirectory, while navigation elsewhere uses
     * runOperation with 0.
     */
    @Override
    public void onRefresh() {
        presenter.loadDirectory(currentPath);
    }

    /**
     * setupViews runs here because the bound views only exist once the view has been created.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Logger2.debug("UsbAllFragment", "onActivityCreated");
        this.setupViews();
        breadcrumbListener = new BreadcrumbClickListener();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                navigateBack();
            default:
                break;
        }
    }

    /**
     * Only works outside selection mode. With one crumb it returns to the root and shows the
     * parent header again. With more than one it drops the last crumb and path and loads the new last path.
     * This relies on pathList and the crumb views staying parallel.
     */
    public void navigateBack() {
        if (!isSelectionMode()) {
            int childCount = usbNavigationLayout.getChildCount();
            if (childCount == 1) {
                usbNavigationLayout.removeAllViews();
                pathList.clear();
                usbFragment.setHeaderVisible(View.VISIBLE);
                presenter.runOperation(0, defaultPath);
            } else if (childCount > 1) {
                usbNavigationLayout.removeViewAt(childCount - 1);
                // childCount - 1 is also the last index of pathList, as the two lists stay in
                // step. With crumbs A, B and C, C is dropped and B's path is loaded.
                pathList.remove(childCount - 1);
                for (int index = 0; index < pathList.size(); index++) {
                    Logger2.info("filePathList" + index, pathList.get(index));
                }
                usbFragment.setHeaderVisible(View.GONE);
                if (pathList.size() >= 0) {
                    // The title is set from the last path segment of the new last crumb.
                    String[] lastAttay = pathList.get(pathList.size() - 1).split("/");
                    browserTitle.setText(lastAttay[lastAttay.length - 1]);
                    presenter.runOperation(0, pathList.get(pathList.size() - 1));
                }
            }

        }
    }

    /**
     * Lets this fragment show or hide the host activity's bottom bar.
     */
    public interface BottomBarListener {
        void setBottomLayoutVisible(int visibility);
    }

    /**
     * List adapter over fragment.displayFiles whose rows carry a checkbox. Checking and unchecking
     * rows drives the selection, the button states and selection mode.
     */
    private class UsbContentAdapter extends BaseAdapter {
        UsbAllFragment fragment;

        @Override
        public int getCount() {
            return fragment.displayFiles.size();
        }

        public StorageFile getFile(int id) {
            return fragment.displayFiles.get(id);
        }

        @Override
        public Object getItem(int position) {
            return getFile(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows keep their holder in the view tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemViewHolder itemViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_usb_content, null);
                ItemViewHolder newHolder = new ItemViewHolder();
                newHolder.fileNameText = (TextView) convertView.findViewById(R.id.filename_tv);
                newHolder.updateTimeText = (TextView) convertView.findViewById(R.id.update_time_tv);
                newHolder.fileIcon = (ImageView) convertView.findViewById(R.id.file_icon);
                newHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                newHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
                convertView.setTag(newHolder);
            }
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            final StorageFile file = fragment.displayFiles.get(position);
            // The old listener is removed before the box is reset, so resetting a recycled row
            // cannot change the selection for the position it showed before.
            itemViewHolder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            if (fragment.allSelected) {
                itemViewHolder.checkBox.setChecked(true);
            } else {
                itemViewHolder.checkBox.setChecked(false);
            }
            itemViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Button rules: the first selected row enables every action, a second row
                    // disables rename, dropping back to one row enables rename again, and no rows
                    // disables all actions.
                    if (isChecked) {
                        fragment.selectedFiles.put(String.valueOf(position), file);
                        if (fragment.selectedFiles.size() == 1) {
                            fragment.setButtonState(ButtonState.ALL_BTN_ENABLE);
                        } else if (fragment.selectedFiles.size() > 1) {
                            fragment.setButtonState(ButtonState.RENAME_UNABLE);
                        }
                    } else {
                        fragment.selectedFiles.remove(String.valueOf(position));
                        if (fragment.selectedFiles.size() == 0) {
                            fragment.setButtonState(ButtonState.ALL_BTN_UNABLE);
                        } else if (fragment.selectedFiles.size() == 1) {
                            fragment.setButtonState(ButtonState.RENAME_ENABLE);
                        }
                    }
                    // The first selection enters selection mode, switching the parent header and
                    // the bottom bars. If the crumb header is showing, its title row is hidden.
                    int number = fragment.selectedFiles.size();
                    if (number > 0) {
                        ((UsbFragment) fragment.getParentFragment()).setChooseTitle(fragment.getString(R.string.usb_text_select_number, number));
                        if (!fragment.selectionMode) {
                            fragment.selectionMode = true;
                            fragment.updateHeaderBar(0);
                            fragment.updateBottomBar(0);
                            if (fragment.usbAllHeaderLayout.getVisibility() == View.VISIBLE) {
                                fragment.usbAllHeaderTitleLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((UsbFragment) fragment.getParentFragment()).setChooseTitle(fragment.getString(R.string.usb_tip_choose_one));
                    }
                    // The parent's select-all state is on only when the selection count equals the
                    // adapter's content count.
                    if (number == fragment.directoryAdapter.getContentCount()) {
                        fragment.usbFragment.setAllSelected(true);
                    } else if (number >= 0) {
                        fragment.usbFragment.setAllSelected(false);
                    }
                }
            });
            // The box is set again after the new listener is attached, so the state taken from
            // selectedFiles also runs that listener for this position.
            if (fragment.selectedFiles.containsKey(String.valueOf(position)) && fragment.selectionMode) {
                itemViewHolder.checkBox.setChecked(true);
            } else {
                itemViewHolder.checkBox.setChecked(false);
            }
            // The icon resource is stored in extaType, and the tap handler switches on that value
            // to decide how the file opens.
            file.extaType = FileTypeIcons.getFileIcon(file.getName(), file.getType());
            itemViewHolder.fileNameText.setText(file.getName());
            itemViewHolder.fileIcon.setImageResource(file.extaType);
            Logger2.info("getview", file.getName() + file.getModifyTime() + file.getSize() + file.getType());
            if (file.getType().equals("reg")) {
                itemViewHolder.updateTimeText.setVisibility(View.VISIBLE);
                // The modify time is parsed as seconds and multiplied by 1000 for Date's
                // milliseconds. "reg" rows also show the formatted size, while others show only
                // the date.
                Date date = new Date(Long.valueOf(file.getModifyTime()) * 1000L);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                itemViewHolder.updateTimeText.setText(simpleDateFormat.format(date) + " | " + AppUtils.formatDataSize(file.getSize()));
            } else {
                itemViewHolder.updateTimeText.setVisibility(View.VISIBLE);
                Date date = new Date(Long.valueOf(file.getModifyTime()) * 1000L);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                itemViewHolder.updateTimeText.setText(simpleDateFormat.format(date));
            }
            // A click on the arrow swaps it for a checked checkbox. Every bind hides the arrow
            // again on the line below.
            itemViewHolder.arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewHolder.arrowIcon.setVisibility(View.GONE);
                    itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                    itemViewHolder.checkBox.setChecked(true);
                }
            });
            itemViewHolder.arrowIcon.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            fragment.displayFiles = (ArrayList) fragment.allFiles.clone();
            super.notifyDataSetChanged();
        }

        public class ItemViewHolder {
            public TextView fileNameText;
            public TextView updateTimeText;
            public ImageView fileIcon;
            public CheckBox checkBox;
            public ImageView arrowIcon;
        }
    }

    /**
     * Used in pairs: ALL switches every action button, and RENAME switches only rename.
     */
    public static enum ButtonState {
        ALL_BTN_ENABLE,
        ALL_BTN_UNABLE,
        RENAME_ENABLE,
        RENAME_UNABLE
    }

    /**
     * Tag -1 means the root entry, and any other tag is a crumb index. For example, with crumbs 0
     * to 3, a click on crumb 1 removes views 2 and 3, trims pathList to two entries, and loads
     * pathList entry 1.
     */
    private class BreadcrumbClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!selectionMode && breadcrumbEnabled) {
                // Closes the gate before starting a load, so further crumb taps are ignored until
                // setRefreshing(true).
                breadcrumbEnabled = false;
                int position = (Integer) v.getTag();
                int childCount = usbNavigationLayout.getChildCount();
                if (position == -1) {
                    usbNavigationLayout.removeAllViews();
                    pathList.clear();
                    usbFragment.setHeaderVisible(View.VISIBLE);
                    presenter.loadDirectory(defaultPath);
                } else {
                    usbFragment.setHeaderVisible(View.GONE);
                    usbNavigationLayout.removeViews(position + 1, childCount - position - 1);
                    while (pathList.size() > position + 1) {
                        pathList.remove(position + 1);
                    }
                    for (int i = 0; i < pathList.size(); i++) {
                        Logger2.info("filePathList" + i, pathList.get(i));
                    }
                    if (position < childCount - 1) {
                        String[] fileAttay = pathList.get(position).split("/");
                        browserTitle.setText(fileAttay[fileAttay.length - 1]);
                        presenter.loadDirectory(pathList.get(position));
                    } else {
                        // The last crumb was tapped, so nothing was removed and no load began. The
                        // gate reopens here because no load will reopen it.
                        breadcrumbEnabled = true;
                    }
                }
            }
        }
    }
}

/*
 * Shows a list of devices as a grid of tiles, four to a row, each inflated from one item layout
 * with an icon and a name. setData stores the list and refreshItems rebuilds every child.
 * onMeasure then sizes the grid, and onLayout places tile i at column i % 4, row i / 4. After the
 * device tiles come an add tile (while there are fewer than 20 devices) and a delete tile; an
 * empty list gives only the add tile. Clicks on the add and delete tiles go to the
 * ItemClickListener as index 0 or 1, and device tiles get no click handler.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

/**
 * 设备列表自定义控件
 *
 */
public class AORGroupView extends ViewGroup {

    /**
     * At this count the add tile is dropped, leaving the device tiles plus the delete tile.
     */
    private final int maxDevices = 20;
    private final int minIndex = 0;
    private int measuredWidth, measuredHeight;//自身测量宽高
    private int columnWidth, rowHeight;//一列的宽度,一行的高度
    private int itemCount;//item数量
    private final int startOffset = 0;
    private final int defaultSpan = 1;
    private Context context;

    //所有数据
    private List<Family.DeviceInfo> devices;
    /**
     * Remarks keyed by MAC address, reloaded from the application object on every rebuild.
     */
    private List<Onhosts.DevicMarks> deviceMarks;


    public AORGroupView(Context context) {
        this(context, null);
    }

    public AORGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数中进行初始化
     */
    public AORGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Runs while devices is still null, so the view starts with just the add tile.
        refreshItems();
    }

    /**
     * 通过deviceMarks,拿到备注
     */
    private String getRemarkByAddr(String addr) {
        // The first mark with a matching address wins. With no marks or no match the result is an
        // empty string, which the naming code treats as no remark.
        if (deviceMarks!=null) {
            for (Onhosts.DevicMarks mark : deviceMarks) {
                if (addr.equals(mark.getEthaddr())) {
                    return mark.getRemark();
                }
            }
        }
        return "";
    }
    private void refreshItems() {
        deviceMarks = TenApplication.getInstance().getDeviceMarks();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //列表items设置
        if (devices == null || devices.size() < 1) itemCount = 1;
        else {
            // For example, 5 devices give 7 tiles (0–4 devices, 5 add, 6 delete), and 20 devices
            // give 21 tiles with index 20 as delete.
            if (devices.size() >= maxDevices) itemCount = devices.size() + 1;
            else itemCount = devices.size() + 2;
        }
        // Every tile is rebuilt from scratch, so the old child views and their listeners are
        // dropped.
        removeAllViews();
        if (devices == null || devices.size() < 1) {
            View v = inflater.inflate(R.layout.ms_control_dev_item, this, false);
            final ImageView imageView = (ImageView) v.findViewById(R.id.control_dev_icon);
            final TextView textView = (TextView) v.findViewById(R.id.control_dev_name);
            imageView.setImageResource(R.mipmap.ic_add);
            textView.setText(R.string.control_dev_add);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before any tile is clicked, and index 0 means add.
                    itemClickListener.onItemClick(v, 0);
                }
            });
            addView(v);
        } else if (devices.size() < maxDevices && devices.size() >= 1) {
            for (int i = 0; i < itemCount; i++) {
                View v = inflater.inflate(R.layout.ms_control_dev_item, this, false);
                final ImageView imageView = (ImageView) v.findViewById(R.id.control_dev_icon);
                final TextView textView = (TextView) v.findViewById(R.id.control_dev_name);
                final TextView otherNameView = (TextView) v.findViewById(R.id.dev_other_name);
                // Here itemCount is devices.size() + 2, so every index below itemCount - 2 maps
                // one to one onto the list.
                if (i == itemCount - 2) {//添加设备
                    imageView.setImageResource(R.mipmap.ic_add);
                    textView.setText(R.string.control_dev_add);
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, 0);
                        }
                    });
                } else if (i == itemCount - 1) {//删除设备
                    imageView.setImageResource(R.mipmap.ic_delete);
                    textView.setText(R.string.control_dev_remove);
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 1 tells the listener the delete tile was pressed.
                            itemClickListener.onItemClick(v, 1);
                        }
                    });
                } else {//正常设备

                    //显示设备备注
                    Family.DeviceInfo device=devices.get(i);
                    String addr=device.getEthaddr();
                    String remark=getRemarkByAddr(addr);


                    //替换设备图片
                    int logoRes = AppUtils.getLogoRes(addr);
                    String deviceFactory = AppUtils.getFactoryByMac(addr);
                    // A logo of 0 means no brand icon is known for this MAC, so a generic icon is
                    // shown with the manufacturer name, shortened and in lower case, in the extra
                    // name view.
                    if (logoRes==0) {
                        otherNameView.setVisibility(View.VISIBLE);
                        otherNameView.setText(AppUtils.toShortLowerCase(deviceFactory));
                        imageView.setImageResource(R.mipmap.device_logo_other_no_shadow);
                    } else {
                        otherNameView.setVisibility(View.GONE);
                        imageView.setImageResource(logoRes);
                    }


                    String displayName=device.getName();
                    Logger2.debug("-----------",displayName);
                    // Name priority is a non-empty remark, then the device's own name, then the
                    // unknown-device string.
                    if (remark.equals("")){

                        if (displayName.equals("")){
                            displayName=context.getString(R.string.connect_dev_unknow);
                        }

                    }else{
                        displayName=remark;
                    }

                    textView.setText(displayName);
                }

                addView(v);
            }
        } else if (devices.size() >= maxDevices) {
            // Here itemCount is devices.size() + 1, so only the last index is the delete tile and
            // there is no add tile.
            for (int i = 0; i < itemCount; i++) {
                View v = inflater.inflate(R.layout.ms_control_dev_item, this, false);
                final ImageView imageView = (ImageView) v.findViewById(R.id.control_dev_icon);
                final TextView textView = (TextView) v.findViewById(R.id.control_dev_name);
                final TextView otherNameView = (TextView) v.findViewById(R.id.dev_other_name);
                if (i == itemCount - 1) {//删除设备
                    imageView.setImageResource(R.mipmap.ic_delete);
                    textView.setText(R.string.control_dev_remove);
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, 1);
                        }
                    });
                } else {//正常设备

                    //显示设备备注
                    Family.DeviceInfo device=devices.get(i);
                    String addr=device.getEthaddr();
                    String remark=getRemarkByAddr(addr);

                    //替换设备图片
                    int logoRes = AppUtils.getLogoRes(addr);
                    String deviceFactory = AppUtils.getFactoryByMac(addr);
                    if (logoRes==0) {
                        otherNameView.setVisibility(View.VISIBLE);
                        otherNameView.setText(AppUtils.toShortLowerCase(deviceFactory));
                        imageView.setImageResource(R.mipmap.device_logo_other_no_shadow);
                    } else {
                        otherNameView.setVisibility(View.GONE);
                        imageView.setImageResource(logoRes);
                    }


                    String displayName=device.getName();
                    if (remark.equals("")){

                        if (displayName.equals("")){
                            displayName=context.getString(R.string.connect_dev_unknow);
                        }

                    }else{
                        displayName=remark;
                    }

                    textView.setText(displayName);
                }

                addView(v);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each cell is columnWidth by rowHeight, so child 5 lands in column 1, row 1, with its
            // corner at (columnWidth, rowHeight).
            int cl = (i %4) * columnWidth;
            int ct = (i / 4) * rowHeight;
            int cr = cl + columnWidth;
            int cb = ct + rowHeight;
            View child = getChildAt(i);
            child.layout(cl, ct, cr, cb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        //计算组件中每个view的width,height,分成4列,每列占一份
        columnWidth = measuredWidth / 4;
        // Rows are at least 135 px tall. A width of 1080 gives 270 by 270 cells, and a width of
        // 400 gives 100-wide columns in 135-high rows.
        rowHeight = columnWidth > 135 ? columnWidth : 135;

        //计算自身的高度
        int childCount = getChildCount();
        // Partial rows round up: 7 tiles at a row height of 270 need 2 rows, so 540 px.
        if (childCount % 4 != 0) {
            measuredHeight = rowHeight * (childCount / 4 + 1);
        } else {
            measuredHeight = rowHeight * (childCount / 4);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);

        //计算每个view的宽高
        int widthSize = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(widthSize, widthSize);
        }
    }

    /**
     * The list reference is stored and the tiles are rebuilt at once. Later changes to the same
     * list show only after another setData.
     */
    public void setData(List<Family.DeviceInfo> devices) {
        this.devices = devices;
        refreshItems();
    }

    private ItemClickListener itemClickListener;

    /**
     * itemIndex is 0 for the add tile and 1 for the delete tile, not a device position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int itemIndex);
    }

    public void setmOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

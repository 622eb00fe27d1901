/*
 * Lays out mesh nodes as icon-and-label items on a circle and links every pair of items with a
 * line. The line is solid green when the first node's association list names the second node's
 * serial, and dashed grey otherwise. setMeshNodeList stores the list, and populateNodes inflates
 * one child per node, capped at six, so child i matches meshNodes element i. onMeasure fixes a
 * square side, stored in radius, and the item inset; onLayout places children by angle; onDraw
 * reads their bounds through computeLinePoints and getAnchorPoint to find line ends. Icons come
 * from mipmap resources named by a status prefix joined to the node's resolved model.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopologicalView extends ViewGroup {

    /**
     * Side length of the square view in pixels, set by onMeasure. It is the full side, and
     * onLayout uses half of it as the center offset.
     */
    private int radius;

    /**
     * Kept in the same order as the children, so index i refers to both; onDraw reads it by child
     * index whenever children exist.
     */
    public List<Node.MxpInfo> meshNodes;
    private OnItemClickListener onItemClickListener;

    private Context context;

    private final String modelNova = "nova";
    private final String modelMw5v10 = "mw5v10";
    private final String modelMw3v10 = "mw3v10";
    private final String modelMw5v20 = "mw5v20";
    private final String modelMw5sv20 = "mw5sv20";
    private final String modelUnknown = "unknown";//未知

    /**
     * 偏移角度, 默认为0
     */
    private double angle = 0;

    /**
     * 子视图的偏移量
     */
    private float offset;

    /**
     * 子视图的布局 id
     */
    private int itemLayoutId = R.layout.mesh_note_item;


    /**
     * Looks up a mipmap by name, e.g. "ic_node_normal_" and "mw5v10" give "ic_node_normal_mw5v10";
     * getIdentifier returns 0 when no such resource exists.
     */
    private int getMipmapId(String prex, String model) {
        return context.getResources().getIdentifier(prex + model, "mipmap", context.getPackageName());
    }

    /**
     * 向父容器中填充子视图
     */
    private void populateNodes() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Every call rebuilds all children from scratch, so no item view is reused between lists.
        removeAllViews();
        if (meshNodes != null) {
            for (int i = 0; i < meshNodes.size(); i++) {
                final Node.MxpInfo node = meshNodes.get(i);
                View itemGalaxy = inflater.inflate(itemLayoutId, this, false);
                final ImageView imageView = (ImageView) itemGalaxy
                        .findViewById(R.id.mesh_item_image);
                final TextView textView = (TextView) itemGalaxy.findViewById(R.id.mesh_item_text);
                if (imageView != null) {
                    imageView.setVisibility(VISIBLE);
                    // With more than six nodes only six slots exist, so slot 3 becomes a "more"
                    // entry instead of showing that node. For example, with 8 nodes, items 0–2 and
                    // 4–5 show nodes and item 3 shows the more icon.
                    if (i==3&&meshNodes.size()>6){
                        imageView.setImageResource(R.mipmap.ic_more_dev);
                    }else{
                        setNodeIcon(imageView,node);
                    }
                    // The index is captured per item so the listener reports the slot tapped; slot
                    // 3 still reports 3 when it shows "more".
                    final int position = i;
                    imageView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(v, position);
                            }
                        }
                    });
                }
                if (textView != null) {
                    if (i==3&&meshNodes.size()>6){
                        textView.setText(R.string.mesh_more);
                    }else{
                        // Label priority: a non-empty location, else a name built from the serial,
                        // else "N/A".
                        String location = node.getLocation();
                        textView.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(location)) {
                            textView.setText(location);
                        } else {
                            String serialNo = node.getSerialNum();
                            // Serials shorter than six characters get "N/A"; longer ones use their
                            // last four, e.g. "AB12345678" gives "COSMO_5678".
                            if (TextUtils.isEmpty(serialNo) || serialNo.length() < 6) {
                                textView.setText("N/A");
                            } else {
                                location = "COSMO_" + serialNo.substring(serialNo.length() - 4, serialNo.length());
                                textView.setText(location);
                            }
                        }
                    }
                }
                addView(itemGalaxy);
                // Stops after the sixth child (index 5), so at most six items are added whatever
                // the list size.
                if (i >= 5) {
                    break;
                }
            }
        }
    }

    private void drawDashedLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        Paint paint;
        // Dashes of 5 px on and 5 px off, starting one pixel into the pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5}, 1);

        paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xffc2c2c2);
        paint.setAntiAlias(true);
        paint.setPathEffect(effects);
        Path line = new Path();
        line.moveTo(startX, startY);
        line.lineTo(stopX, stopY);
        canvas.drawPath(line, paint);
    }

    /**
     * 根据信号强度设置icon
     * @param img
     * @param lv_5g  5g信号强度
     * @param lv_2g  2.4g信号强度
     */
    private void setSignalIcon(ImageView img, int lv_5g,int lv_2g,String model){
        LogUtil.d("marlow","lv_5g ="+lv_5g+" lv_2g="+lv_2g);
        // Picks a prefix from RSSI in dBm. 5G at or above -70 is normal; below that, the logged-in
        // case checks 5G and the other case checks 2.4G against -80 for moderate, else trouble.
        // E.g. 5G -75 while logged in gives moderate; 5G -85 not logged in with 2.4G -78 also
        // gives moderate.
        String prex = "ic_node_trouble_";
        boolean isLogin = TenApplication.getInstance().isLoggedIn();
        if (lv_5g>=-70){
            prex = "ic_node_normal_";
        }else{
            if(isLogin){//已连接节点
                if (lv_5g >= -80){
                    prex = "ic_node_moderate_";
                }
            }else{//未连接节点
                if (lv_2g >= -80){
                    prex = "ic_node_moderate_";
                }
            }
        }
        img.setImageResource(getMipmapId(prex,model));
    }

    /**
     * Chooses a node's icon: status other than 1 gets the trouble icon, role 1 gets the normal
     * icon, and any other role is graded from its association list.
     */
    private void setNodeIcon(ImageView imageView,Node.MxpInfo node){
        String serialNum = node.getSerialNum();
        String externalModel = AppUtils.resolveModelVersion(node.getMode(),serialNum);
        if(node.getStatus()!=1){
            imageView.setImageResource(getMipmapId("ic_node_trouble_",externalModel));//节点未连接 断开
        }else{
            if(node.getRole()==1){
                imageView.setImageResource(getMipmapId("ic_node_normal_",externalModel));//节点为ROOT 在线
            }else{//节点为leaf(无线leaf、有线leaf)
                setAssocNodeIcon(imageView,node.getAssocListList(),externalModel);
            }
        }
    }

    /**
     * 根据联想列表信号强度设置对应节点icon
     * @param imageView
     * @param assocListList  联想列表
     * @param externalModel  节点对外型号
     */
    private void setAssocNodeIcon(ImageView imageView, List<Node.AssocNodeInfo> assocListList, String externalModel){
        // No association data means the normal icon.
        if(assocListList == null || assocListList.size()<=0){
            imageView.setImageResource(getMipmapId("ic_node_normal_",externalModel));//leaf节点 在线
            return;
        }
        List<Integer> lv_2g_list = new ArrayList<>();
        List<Integer> lv_5g_list = new ArrayList<>();
        for(Node.AssocNodeInfo assocNodeInfo:assocListList) {
            // A wired association wins at once: the normal icon is set and the remaining entries
            // are not read.
            if(assocNodeInfo.hasWiredEn() && assocNodeInfo.getWiredEn() ==true){//节点为有线leaf
                imageView.setImageResource(getMipmapId("ic_node_normal_",externalModel));//leaf节点 在线
                return;
            }
            if(assocNodeInfo.hasWl2GRssi()){//节点为无线leaf
                int lv_2g = assocNodeInfo.getWl2GRssi();
                lv_2g_list.add(lv_2g);
            }
            if(assocNodeInfo.hasWl5GRssi()){
                int lv_5g = assocNodeInfo.getWl5GRssi();
                lv_5g_list.add(lv_5g);
            }
        }
        // Ascending sort, so the last element is the strongest reading, e.g. [-82, -65] picks -65.
        Collections.sort(lv_5g_list);
        Collections.sort(lv_2g_list);
        // -100 is used when a band has no reading, and it falls below every threshold in
        // setSignalIcon.
        int lv_5g = -100;
        int lv_2g = -100;
        if (lv_5g_list.size()>0) {
            lv_5g=lv_5g_list.get(lv_5g_list.size()-1);
        }
        if (lv_2g_list.size()>0) {
            lv_2g=lv_2g_list.get(lv_2g_list.size()-1);
        }
        setSignalIcon(imageView,lv_5g,lv_2g,externalModel);//无线leaf信号强度  5g信号优先
    }

    /**
     * Returns {start point, stop point} as x,y pairs in this view's coordinates. Each end uses one
     * of four anchors from getAnchorPoint (1 top, 2 bottom, 3 left, 4 right), so the line leaves
     * from the side facing the other item. Items whose left or top edges differ by under 3 px
     * count as vertically or horizontally aligned. Other pairs are split by which is higher, then
     * by ring position via isAnchorIndex, isCenterIndex and isAdjacent.
     */
    public float[][] computeLinePoints(View startView, View stopView, int startIndex, int stopIndex, String startModel, String stopModel) {
        float[][] points = new float[2][2];
        int offsetY0, offsetY1;
        int offsetX0, offsetX1;
        offsetY0 = startView.getTop();
        offsetY1 = stopView.getTop();
        offsetX0 = startView.getLeft();
        offsetX1 = stopView.getLeft();

        // Vertically aligned: the upper item uses its bottom anchor and the lower item its top
        // anchor.
        if (Math.abs(offsetX0 - offsetX1) < 3) {//内层垂直节点
            points[0] = offsetY0 > offsetY1 ? getAnchorPoint(startView, 1,startModel) : getAnchorPoint(startView, 2,startModel);
            points[1] = offsetY0 < offsetY1 ? getAnchorPoint(stopView, 1,stopModel) : getAnchorPoint(stopView, 2,stopModel);
        } else if (Math.abs(offsetY0 - offsetY1) < 3) {//内层水平节点
            points[0] = offsetX0 > offsetX1 ? getAnchorPoint(startView, 3,startModel) : getAnchorPoint(startView, 4,startModel);
            points[1] = offsetX0 < offsetX1 ? getAnchorPoint(stopView, 3,stopModel) : getAnchorPoint(stopView, 4,stopModel);
        } else if (offsetY0 < offsetY1) {//外层0-3节点

            // Start item is above the stop item. For the top or bottom slot, a non-neighbor is
            // reached from the bottom and a neighbor from the side facing it; for other slots the
            // rule is reversed.
            if (isAnchorIndex(startIndex)) {
                if (!isAdjacent(startIndex, stopIndex)) {
                    points[0] = getAnchorPoint(startView, 2,startModel);//非两个节点
                } else if (offsetX0 > offsetX1) {
                    points[0] = getAnchorPoint(startView, 3,startModel);
                } else {
                    points[0] = getAnchorPoint(startView, 4,startModel);
                }
            } else {
                if (isAdjacent(startIndex, stopIndex)) {
                    points[0] = getAnchorPoint(startView, 2,startModel);
                } else if (offsetX0 > offsetX1) {
                    points[0] = getAnchorPoint(startView, 3,startModel);
                } else {
                    points[0] = getAnchorPoint(startView, 4,startModel);
                }
            }

            // Stop end for the downward case: non-neighbors of an anchor slot, center slots and
            // neighbors of other slots take the top anchor; the rest take the side facing the
            // start.
            if (isAnchorIndex(stopIndex)) {
                if (isAdjacent(startIndex, stopIndex)) {
                    if (offsetX1 > offsetX0) {
                        points[1] = getAnchorPoint(stopView, 3,stopModel);
                    } else {
                        points[1] = getAnchorPoint(stopView, 4,stopModel);
                    }
                } else {
                    points[1] = getAnchorPoint(stopView, 1,stopModel);
                }
            } else {
                if (isCenterIndex(stopIndex)) {
                    points[1] = getAnchorPoint(stopView, 1,stopModel);
                } else if (isAdjacent(startIndex, stopIndex)) {
                    points[1] = getAnchorPoint(stopView, 1,stopModel);
                } else if (offsetX0 < offsetX1) {
                    points[1] = getAnchorPoint(stopView, 3,stopModel);
                } else {
                    points[1] = getAnchorPoint(stopView, 4,stopModel);
                }
            }

        } else if (offsetY0 > offsetY1) {//外层3-0节点
            // Start item is below the stop item; this mirrors the branch above with top and bottom
            // swapped.
            if (isAnchorIndex(startIndex)) {
                if (isAdjacent(startIndex, stopIndex)) {
                    if (offsetX0 > offsetX1) {
                        points[0] = getAnchorPoint(startView, 3,startModel);
                    } else {
                        points[0] = getAnchorPoint(startView, 4,startModel);
                    }
                } else {
                    points[0] = getAnchorPoint(startView, 1,startModel);
                }
            } else {
                if (isAdjacent(startIndex, stopIndex) || isCenterIndex(startIndex)) {
                    points[0] = getAnchorPoint(startView, 1,startModel);
                } else if (offsetX0 > offsetX1) {
                    points[0] = getAnchorPoint(startView, 3,startModel);
                } else {
                    points[0] = getAnchorPoint(startView, 4,startModel);
                }
            }

            if (isAnchorIndex(stopIndex)) {
                if (isAdjacent(startIndex, stopIndex)) {
                    if (offsetX1 > offsetX0) {
                        points[1] = getAnchorPoint(stopView, 3,stopModel);
                    } else {
                        points[1] = getAnchorPoint(stopView, 4,stopModel);
                    }
                } else {
                    points[1] = getAnchorPoint(stopView, 2,stopModel);
                }
            } else {
                if (isAdjacent(startIndex, stopIndex)) {
                    points[1] = getAnchorPoint(stopView, 2,stopModel);
                } else if (offsetX0 < offsetX1) {
                    points[1] = getAnchorPoint(stopView, 3,stopModel);
                } else {
                    points[1] = getAnchorPoint(stopView, 4,stopModel);
                }
            }
        } else {
            if (offsetX0 < offsetX1) {
                points[0] = getAnchorPoint(startView, 4,startModel);
                points[1] = getAnchorPoint(stopView, 3,stopModel);
            } else {
                points[0] = getAnchorPoint(startView, 3,startModel);
                points[1] = getAnchorPoint(stopView, 4,stopModel);
            }
        }
        return points;
    }

    /**
     * True for slot 0 and, with an even count, slot n/2; these sit at 0 and 180 degrees, the top
     * and bottom of the ring. E.g. six children give slots 0 and 3; five give only slot 0.
     */
    private boolean isAnchorIndex(int index) {
        boolean isAnchor = false;
        if (index == 0) {
            isAnchor = true;
        } else if ((getChildCount() % 2 == 0 && index == getChildCount() / 2)) {
            isAnchor = true;
        }
        return isAnchor;
    }

    /**
     * With an even count only slot n/2 matches; with an odd count, slots n/2 and n/2+1 match. E.g.
     * five children give 2 and 3, the two lowest items at 144 and 216 degrees.
     */
    private boolean isCenterIndex(int index) {
        boolean isCenter = false;
        if (getChildCount() % 2 == 0) {
            if (index == getChildCount() / 2) {
                isCenter = true;
            }
        } else {
            if (index == getChildCount() / 2 || index == getChildCount() / 2 + 1) {
                isCenter = true;
            }
        }
        return isCenter;
    }

    /**
     * Computes a point on the item's image: 1 top center, 2 bottom center, 3 left middle, 4 right
     * middle, each pulled inward by a model-specific inset; any other value returns (0, 0). The
     * item must contain mesh_item_image, and the item's and image's left/top are added to reach
     * this view's coordinates.
     */
    private float[] getAnchorPoint(View child, int anchor,String model) {
        ImageView imageView = (ImageView) child.findViewById(R.id.mesh_item_image);
        float[] ach = new float[2];
        int offset_x = 0;
        int offset_x_right = 0;
        int offset_y = 0;
        // Horizontal insets: mw5v10 uses 3/10 of the width on the left and 2/7 on the right,
        // mw5sv20 a quarter on both sides, others a ninth; e.g. a 90 px default image is inset 10
        // px. The vertical inset is a quarter of the height for mw5v10 and a ninth otherwise.
        if (model.equals("mw5v10")){
            offset_x = (int) (imageView.getWidth()*3f/10);
            offset_x_right = imageView.getWidth()*2/7;
        }else if(model.equals("mw5sv20")){
            offset_x = (int) (imageView.getWidth()*1f/4);
            offset_x_right = offset_x;
        }else {
            offset_x = imageView.getWidth()/9;
            offset_x_right = offset_x;
        }
        if (model.equals("mw5v10")){
            offset_y = imageView.getHeight()/4;
        }else{
            offset_y = imageView.getHeight()/9;
        }

        switch (anchor) {
            case 1:
                ach[0] = child.getLeft() + imageView.getLeft() + imageView.getMeasuredWidth() / 2;
                ach[1] = imageView.getTop() + child.getTop() + offset_y;
                break;
            case 2:
                ach[0] = child.getLeft() + imageView.getLeft() + imageView.getMeasuredWidth() / 2;
                ach[1] = imageView.getBottom() + child.getTop() - offset_y;
                break;
            case 3:
                ach[0] = child.getLeft() + imageView.getLeft() + offset_x;
                ach[1] = imageView.getTop() + child.getTop() + imageView.getMeasuredHeight() / 2;
                break;
            case 4:
                ach[0] = child.getLeft() + imageView.getRight() - offset_x_right;
                ach[1] = imageView.getTop() + child.getTop() + imageView.getMeasuredHeight() / 2;
                break;
            default:
                break;
        }
        return ach;
    }

    public TopologicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default; clearing this flag is what lets the connecting lines
        // be drawn.
        setWillNotDraw(false);//表明这个View需要调用onDraw方法来绘制
        setPadding(0, 0, 0, 0);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制连线
        for (int i = 0; i < getChildCount(); i++) {
            // Each unordered pair is visited once, so six children give 15 lines.
            for (int j = i + 1; j < getChildCount(); j++) {
                float[][] pointFs = computeLinePoints(getChildAt(i), getChildAt(j), i, j,AppUtils.resolveModelVersion(meshNodes.get(i).getMode(),meshNodes.get(i).getSerialNum()),AppUtils.resolveModelVersion(meshNodes.get(j).getMode(),meshNodes.get(j).getSerialNum()));
                // Association is checked one way only: node i's list must name node j's serial.
                if (isAssociated(meshNodes.get(i), meshNodes.get(j))) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//Paint.ANTI_ALIAS_FLAG 抗锯齿
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(1);
                    paint.setColor(0xff78c544);
                    canvas.drawLine(pointFs[0][0], pointFs[0][1], pointFs[1][0], pointFs[1][1], paint);
                } else {//未关联节点画虚线
                    drawDashedLine(canvas, pointFs[0][0], pointFs[0][1], pointFs[1][0], pointFs[1][1]);
                }
            }
        }
    }

    /**
     * True when any entry's associated serial equals node2's serial; an empty or null list yields
     * false.
     */
    private boolean isAssociated(Node.MxpInfo node1, Node.MxpInfo node2) {
        boolean result = false;
        List<Node.AssocNodeInfo> list = node1.getAssocListList();
        if (list == null || list.size() < 1) {
            result = false;
        } else {
            for (Node.AssocNodeInfo info : list) {
                if(info.getAssocSn().equals(node2.getSerialNum())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否是相邻两个节点
     * @param i
     * @param j
     * @return
     */
    private boolean isAdjacent(int i, int j) {
        // Neighbors on the ring, including the wrap from the last slot to slot 0. E.g. with six
        // children, 2 and 3 or 0 and 5 are adjacent, while 0 and 2 are not.
        return (Math.abs(j - i) == 1 || Math.abs(j - i) == getChildCount() - 1);
    }

    /**
     * 对子View进行布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the given bounds and uses radius from onMeasure, so measurement must have run
        // first.
        int layoutRadius = radius;
        final int childCount = getChildCount();
        if (childCount < 1) {
            return;
        }
        // Each item is a square a quarter of the side, matching the size onMeasure gave the
        // children.
        int itemSize = (int) (layoutRadius * 0.25f);
        // A single child is centered; e.g. radius 800 gives a 200 px item at (300, 300)-(500,
        // 500).
        if (childCount == 1) {
            int centerX = (int) (layoutRadius / 2 - 0.5f * itemSize);
            int centerY = (int) (layoutRadius / 2 - 0.5f * itemSize);
            View child = getChildAt(0);
            child.layout(centerX, centerY, centerX + itemSize, centerY + itemSize);
            return;
        }

        // Integer division. 360 splits evenly for two to six children (180, 120, 90, 72, 60), so
        // one full pass advances angle by exactly 360.
        float angleDelay = 360 / getChildCount();

        // Layout the children
        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);

            angle %= 360;

            // Distance from the view center to each item center; e.g. radius 840, item 210 and
            // offset 70 give 420 - 105 - 70 = 245.
            float tmp = layoutRadius / 2f - itemSize / 2 - offset;//child traslate圆心偏移距离

            /**
             * 如果有三个子View, 将其垂直偏移一个"offset"
             */
            float offsetY = childCount == 3 ? offset : 0;

            // 计算，中心点
            int cl = layoutRadius / 2 + (int) Math.round(tmp * Math.sin(Math.toRadians(angle)) - 0.5f * itemSize);
            // Angles run clockwise from the top: x follows sin and y follows minus cos. With the
            // numbers above and angle 0, cl = 420 - 105 = 315 and ct = -245 - 105 + 420 = 70, so
            // the first item spans (315, 70)-(525, 280). With three items, all are shifted down by
            // offset.
            int ct = (int) offsetY + ((int) Math.round(tmp * (-1     //math.round()四舍五入
                    * Math.cos(Math.toRadians(angle))) - 0.5f * itemSize) + layoutRadius / 2);

            child.layout(cl, ct, cl + itemSize, ct + itemSize);

            // angle is a field, so the start angle carries over to the next layout; the full turn
            // per pass keeps it the same modulo 360.
            angle += angleDelay;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获得父控件期望的测量方式
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 获得父控件期望的测量方式
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int resWidth;

        // Exact sizes give the smaller of the two. Otherwise the suggested minimums are used,
        // falling back to the screen's shorter side for width and five sixths of it for height;
        // e.g. 1080 px gives min(1080, 900) = 900.
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY) {// 优先级最高的MATCH_PARENT或具体的值
            resWidth = Math.min(widthSize, heightSize);
        } else {// match_parent,wrap_content(modeWidth & modeHeight == MeasureSpec.AT_MOST)
            int suggestedWidth = getSuggestedMinimumWidth();
            int resInSize = suggestedWidth == 0 ? getDefaultWidth() : suggestedWidth;
            int suggestedHeight = getSuggestedMinimumHeight();
            resWidth = Math.min(resInSize, suggestedHeight == 0 ? getDefaultWidth() * 5 / 6 : suggestedHeight);
        }

        // Always square; radius then equals this side.
        setMeasuredDimension(resWidth, resWidth);

        // 获得半径
        radius = Math.max(getMeasuredWidth(), getMeasuredHeight());
        Log.d("TopologyView", "mRadius = " + radius);

        int count = getChildCount();
        Log.d("TopologyView", "count = " + count);
        // Measure the children
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            // 决定子元素的具体大小
            int widthSpec = MeasureSpec.makeMeasureSpec((int) (radius * 0.25f), MeasureSpec.EXACTLY);
            // Each visible child gets an exact square a quarter of the side, matching onLayout's
            // itemSize.
            child.measure(widthSpec, widthSpec);
        }

        // item偏移量
        this.offset = radius * (1f / 12f) ;

    }

    /**
     * Shorter side of the default display in pixels.
     */
    private int getDefaultWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    /**
     * 设置子view数据，设置不能重用item
     */
    public void setMeshNodeList(List<Node.MxpInfo> data) {
        // Rebuilding the children via removeAllViews and addView also requests a new layout and
        // redraw.
        meshNodes = data;
        populateNodes();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the item's slot, which is also its index in meshNodes.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Lists StorageFile entries as rows, with optional header rows before them and footer rows after.
 * getItemViewType marks header rows 0, content rows 1 and footer rows 2, and onCreateViewHolder
 * builds the matching holder. Content rows show a type icon and the name, plus the date and size
 * for entries of type "reg" or an arrow for others. Clicks and long clicks go to the registered
 * listeners with the holder and position. With no contents the adapter reports no rows at all,
 * footer included.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.model.StorageFile;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.FileTypeIcons;
import com.Melnorix.router.app.util.Logger2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecyclerUsbDirectoryAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<StorageFile> contents;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private View headerView;
    private View footerView;
    /**
     * Both counts are private and not reassigned in this class, so there are no header rows and
     * exactly one footer row after the contents.
     */
    private int headerCount=0;
    private int footerCount=1;
    public RecyclerUsbDirectoryAdapter(ArrayList<StorageFile> contents, Context context) {
        this.contents = contents;
        this.context=context;
    }

    public int getContentCount(){
         return contents.size();
    }

    public void setFooterView(View v){
        footerView = v;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        itemLongClickListener = listener;
    }

    public void setData(ArrayList<StorageFile> contents) {
        this.contents = (ArrayList<StorageFile>) contents.clone();
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        // With headerCount 0 this is always false.
        return headerCount != 0 && position < headerCount;
    }

    public boolean isFooterPosition(int position) {
        // Example: with 3 contents, positions 3 and beyond are footer positions.
        return footerCount != 0 && position >= (headerCount + getContentCount());
    }

    @Override
    public int getItemCount() {
        // Example: 3 contents give 0 + 1 + 3 = 4 rows.
        return (getContentCount() == 0 ? 0 : headerCount + footerCount + getContentCount());
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : isFooterPosition(position) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentsHolder){
            // The position indexes contents directly, which matches the content rows while
            // headerCount is 0.
            if (position <=contents.size()-1){
                final StorageFile content = contents.get(position);
                // The icon resource is written back onto the shared StorageFile as well as used
                // below.
                content.extaType= FileTypeIcons.getFileIcon(content.getName(), content.getType());
                ((ContentsHolder) holder).fileNametv.setText(content.getName());

                ((ContentsHolder) holder).fileIcon.setImageResource(content.extaType);

                Logger2.debug("getview",content.getName() + content.getModifyTime()+content.getSize()+content.getType());
                // Both branches set the visibility of both the arrow and the detail text, since a
                // recycled holder may still show the other kind of row.
                if (content.getType().equals("reg")) {
                    ((ContentsHolder) holder).arrowIcon.setVisibility(View.GONE);
                    ((ContentsHolder) holder).updateTimeSizetv.setVisibility(View.VISIBLE);
                    // The modify time is treated as seconds and multiplied by 1000 into
                    // milliseconds for Date; it is formatted as yyyy-MM-dd in the default time
                    // zone and joined to the formatted size with " | ".
                    Date date = new Date(Long.valueOf(content.getModifyTime())*1000);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    ((ContentsHolder) holder).updateTimeSizetv.setText(simpleDateFormat.format(date) + " | " + AppUtils.formatByteSize(content.getSize()));
                } else {
                    ((ContentsHolder) holder).updateTimeSizetv.setVisibility(View.GONE);
                    ((ContentsHolder) holder).arrowIcon.setVisibility(View.VISIBLE);
                }

                ((ContentsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener!=null){
                            // The listener is checked when the click happens, so it may be set or
                            // cleared after binding; position is the value captured at bind time.
                            itemClickListener.onItemClick((ContentsHolder) holder,view,position);
                        }
                    }
                });
                ((ContentsHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // With no listener the long click returns false and is not consumed.
                        return itemLongClickListener != null ? itemLongClickListener.onItemLongClick((ContentsHolder) holder,view,position) : false;
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = null;
        switch (viewType){
            case 0:
                baseViewHolder=new HeaderHolder(headerView);
                break;
            case 1 :
                View view= LayoutInflater.from(context).inflate(R.layout.item_usb_content, parent, false);
                baseViewHolder=new ContentsHolder(view);
                break;
            case 2 :
                // The footer holder wraps the stored view as given, so setFooterView must run
                // before the footer row is created.
                baseViewHolder=new FooterHolder(footerView);
                break;
        }
        return baseViewHolder;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder{

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public class ContentsHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.filename_tv)
        TextView fileNametv;
        @Bind(R.id.update_time_tv)
        TextView updateTimeSizetv;
        /**
         * This field hides the inherited ViewHolder.itemView and is set to the same view, so both
         * names reach the same object.
         */
        public View itemView;

        @Bind(R.id.file_icon)
        ImageView fileIcon;
        @Bind(R.id.checkbox)
        CheckBox checkBox;
        @Bind(R.id.arrow_icon)
        ImageView arrowIcon;
        public ContentsHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ContentsHolder viewHolder, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ContentsHolder viewHolder, View view, int position);
    }

}

/*
 * Displays time rules in a RecyclerView, with each row showing the rule's description and a line
 * built from its start time, end time and week days. updateScheduleText builds that line,
 * formatting minutes as HH:MM and naming the days as work days, every day, or a list of short day
 * names. The text is passed through the scheduleText field, and maxDay and minDay are scratch
 * state, so the line must be rebuilt just before each row reads it, as onBindViewHolder does. Row
 * taps go to the click listener with the holder's current adapter position.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

public class SchduleAdapter extends RecyclerView.Adapter<SchduleAdapter.SchduleHolder> {
    private List<Family.TimeRule> rules;
    private Context context;
    /**
     * 0 and 8 lie outside 1..7, so the first parsed day replaces both bounds; both are reset on
     * each multi-day call.
     */
    private int maxDay = 0;
    private int minDay = 8;
    /**
     * Holds the text from the most recent updateScheduleText call, read straight after it by
     * onBindViewHolder.
     */
    private String scheduleText;

    private OnScheduleItemClickListener clickListener;

    public SchduleAdapter(List<Family.TimeRule> rules, Context context){
        this.rules = rules;
        this.context = context;
    }

    // weekDays holds '#'-separated day numbers (1 = Monday ... 7 = Sunday); empty means no day limit
    private void updateScheduleText(int beginInMin, int endInMin, String weekDays){
        if(weekDays.equals("")){
            scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), context.getString(R.string.add_scdule_unlimte));
        }else{
            List<Integer> list = new ArrayList<>();
            // A one-character string is a single day shown by name alone, for example "3" shows
            // getWeekDayName(3); this returns before maxDay and minDay are touched.
            if (weekDays.length() <= 1){
                scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), getWeekDayName(Integer.valueOf(weekDays)));
                Logger2.log("-----------", getWeekDayName(Integer.valueOf(weekDays)));
                return;
            } else {
                // Integer.valueOf throws NumberFormatException on a non-numeric piece; for
                // example, "1##2" splits into "1", "" and "2".
                String[] strings = weekDays.split("#");
                for (int i = 0; i < strings.length; i++){
                    list.add(Integer.valueOf(strings[i]));
                }
            }
            maxDay = 0;
            minDay = 8;
            // One pass finds the largest and smallest day number.
            for (int i = 0; i < list.size(); i++) {
                Integer integer = list.get(i);
                if(maxDay < integer){
                    maxDay = integer;
                }
                if(minDay > integer){
                    minDay = integer;
                }
            }
            Logger2.log("-----天数","Max="+maxDay+"--Min="+minDay);
            // Distinct days with no gap have max minus min equal to count minus 1. For example,
            // "1#2#3#4#5" gives 5 - 1 = 4 and 5 - 1 = 4, so it is a run; "1#3#5" gives 4 against
            // 2, so the days are listed.
            if(maxDay - minDay == list.size() - 1){
                // A run from 1 to 5 shows the work-day text and a run from 1 to 7 shows the
                // every-day text; any other run, such as 2#3#4, falls through to the list.
                if(maxDay == 5 && minDay == 1){
                    scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), context.getString(R.string.add_scdule_work_day));
                }else if(maxDay == 7 && minDay == 1){
                    scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), context.getString(R.string.add_scdule_every_day));
                }else{
                    // Day names are joined by single spaces in the order given, without sorting;
                    // for example, "3#2" lists day 3 before day 2.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        int weekDay = list.get(i);
                        if(i == list.size() - 1){
                            stringBuffer.append(getWeekDayName(weekDay));
                        }else{
                            stringBuffer.append(getWeekDayName(weekDay) + " ");
                        }
                    }
                    scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), stringBuffer.toString());
                }
            }else{
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    int weekDay = list.get(i);
                    if(i == list.size() - 1){
                        stringBuffer.append(getWeekDayName(weekDay));
                    }else{
                        stringBuffer.append(getWeekDayName(weekDay) + " ");
                    }
                }
                scheduleText = context.getString(R.string.schdule_item_time, formatMinutes(beginInMin), formatMinutes(endInMin), stringBuffer.toString());
            }

        }

    }

    /**
     * Numbers outside 1..7 give an empty name.
     */
    private String getWeekDayName(int weekDay){
        String weekDayString = "";
        switch (weekDay){
            case 1:
                weekDayString = context.getString(R.string.add_schdule_m);
                break;
            case 2:
                weekDayString = context.getString(R.string.add_schdule_tu);
                break;
            case 3:
                weekDayString = context.getString(R.string.add_schdule_w);
                break;
            case 4:
                weekDayString = context.getString(R.string.add_schdule_th);
                break;
            case 5:
                weekDayString = context.getString(R.string.add_schdule_f);
                break;
            case 6:
                weekDayString = context.getString(R.string.add_schdule_sa);
                break;
            case 7:
                weekDayString = context.getString(R.string.add_schdule_su);
                break;
            default:
                break;
        }
        return weekDayString;
    }

    /**
     * Pads each part to two digits; for example, 545 gives 9 h 5 min and becomes "09:05". Hours
     * are not wrapped, so 1500 gives "25:00".
     */
    private String formatMinutes(int totalMinutes){
        int hour = totalMinutes/60;
        int minutes = totalMinutes%60;
        StringBuffer stringBuffer = new StringBuffer();
        if(hour < 10){
            stringBuffer.append("0" + hour);
        }else{
            stringBuffer.append(hour);
        }
        stringBuffer.append(":");
        if(minutes < 10){
            stringBuffer.append("0" + minutes);
        }else{
            stringBuffer.append(minutes);
        }
        return stringBuffer.toString();
    }

    @Override
    public SchduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the layout's own params without adding
        // the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ms_time_rule_item, parent, false);
        return new SchduleHolder(view);
    }

    @Override
    public void onBindViewHolder(SchduleHolder holder, int position) {
        Family.TimeRule rule = rules.get(position);
        String desc = rule.getDesc();
        // This must come before tvBedTime.setText, since it refills the shared scheduleText for
        // this rule.
        updateScheduleText(rule.getBeginInMin(), rule.getEndInMin(), rule.getWeek());
        Logger2.log("---------desc", desc);
        holder.timeRuleName.setText(desc);
        holder.tvBedTime.setText(scheduleText);
        // getAdapterPosition is read at tap time, so the listener gets the row's current position
        // even after items move. setClickListener must be called before rows can be tapped,
        // because clickListener is used without a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return rules == null ? 0 : rules.size();
    }

    public void setClickListener(OnScheduleItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setRules(List<Family.TimeRule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    public class SchduleHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.time_rule_name)
        TextView timeRuleName;
        @Bind(R.id.tv_bed_time)
        TextView tvBedTime;

        public SchduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnScheduleItemClickListener{
        void onItemClick(View view, int postion);
    }
}

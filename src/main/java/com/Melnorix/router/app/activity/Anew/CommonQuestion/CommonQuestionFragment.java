/*
 * Shows a list of questions as an accordion in which each question's single child row is its
 * answer, and opening one question closes the one opened before. onActivityCreated picks the
 * question and answer string arrays from resources. It uses the nova arrays when NetWorkUtils
 * reports mesh devices and the network is available, and the common arrays otherwise. The inner
 * adapter maps group n to question n and its one child to answer n. A group-click listener rotates
 * the arrow of the clicked row and resets the row clicked before it, while a group-expand listener
 * collapses the group expanded before; both work through lastExpandedPosition and lastClickedView.
 */
package com.Melnorix.router.app.activity.Anew.CommonQuestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.NetWorkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonQuestionFragment extends BaseFragment {

    /**
     * Group expanded most recently, or -1 before any expansion; only the expand listener writes
     * it, and the click listener reads it to decide whether an earlier row's arrow must be reset.
     */
    private int lastExpandedPosition = -1;
    /**
     * Row view of the question clicked last; its tag holds the QuestionViewHolder whose arrow is
     * turned back when a different group is clicked.
     */
    private View lastClickedView;



    @Bind(R.id.help_feedback_expandable_list_view)
    ExpandableListView mQuestionLv;
    /**
     * Read by the adapter by group position, so answerList needs at least as many entries as
     * questionList for each question to have an answer.
     */
    private List<String> questionList ;
    private List<String> answerList ;
    /**
     * True only when NetWorkUtils reports mesh devices and the network is available; it selects
     * the nova resource arrays.
     */
    private boolean isMeshDevice;

    String languageCode= "";

    private final String zhCode = "zh";
    private final String twCode = "tw";
    private final String enCode = "en";
    private final String ukCode = "uk";
    private final String ruCode = "ru";
    private final String deCode = "de";
    private final String esCode = "es";
    private final String idCode = "id";
    private final String itCode = "it";
    private final String koCode = "ko";
    private final String plCode = "pl";
    private final String brCode = "br";
    private final String roCode = "ro";
    private final String trCode = "tr";

    /**
     * Replaces both lists with new empty ones, so each onActivityCreated fills fresh lists from
     * the resource arrays.
     */
    private void initLists() {
        questionList = new ArrayList<>();
        answerList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_layout_common_question;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without the default group indicator, the arrow image in each question row is the only
        // open or closed marker.
        mQuestionLv.setGroupIndicator(null);

        languageCode = "br";
        NetWorkUtils instence = NetWorkUtils.getInstence();
         isMeshDevice = instence.isMeshDevices();

        // Without a network connection the common arrays are used even when mesh devices were
        // reported.
        if(!AppUtils.isNetworkAvailable(activity))
            isMeshDevice = false;

        initLists();

        //  If the list is not empty then it is of no use to read the Q&A from the resource again
        if(answerList==null || answerList.size()<=0 || questionList==null || questionList.size()<=0){
            if (isMeshDevice) {
                questionList.addAll(Arrays.asList(getResources().getStringArray(R.array.nova_question)));
                answerList.addAll(Arrays.asList(getResources().getStringArray(R.array.nova_answer)));
            } else {
                questionList.addAll(Arrays.asList(getResources().getStringArray(R.array.common_question)));
                answerList.addAll(Arrays.asList(getResources().getStringArray(R.array.common_answer)));
            }
        }


        // The adapter keeps references to these same two lists.
        CommonQuestionAdapter adapter = new CommonQuestionAdapter(questionList, answerList);
        mQuestionLv.setAdapter(adapter);


        mQuestionLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // When a different group was expanded before and a row was clicked before, the
                // arrow of that last clicked row is turned back to 0 degrees, because the expand
                // listener will collapse the earlier group.
                if (lastClickedView != null && lastExpandedPosition >= 0 && lastExpandedPosition != groupPosition ) {
                    CommonQuestionAdapter.QuestionViewHolder lastviewHolder = (CommonQuestionAdapter.QuestionViewHolder) lastClickedView.getTag();
                    if(lastviewHolder.arrowIcon.getRotation() == 180.0f){
                        lastviewHolder.arrowIcon.setRotation(0);
                    }
                }
                // Flips the clicked row's arrow between 180 degrees (open) and 0 (closed); for
                // example, a closed row at 0 becomes 180 as the list expands it.
                CommonQuestionAdapter.QuestionViewHolder viewHolder = (CommonQuestionAdapter.QuestionViewHolder) v.getTag();
                if(viewHolder.arrowIcon.getRotation() == 180.0f){
                    viewHolder.arrowIcon.setRotation(0);
                }else{
                    viewHolder.arrowIcon.setRotation(180.0f);
                }
                lastClickedView = v;
                // Returning false lets ExpandableListView do its default expand or collapse, which
                // is what calls onGroupExpand.
                return false;
            }
        });

        mQuestionLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: expanding group 3 while group 1 is still open
                // collapses group 1 and then records 3.
                if (lastExpandedPosition >= 0 && mQuestionLv.isGroupExpanded(lastExpandedPosition) && lastExpandedPosition != groupPosition ){
                    Logger2.debug("lastExpandPosition",lastExpandedPosition+"");
                    mQuestionLv.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
                Logger2.debug("last",lastExpandedPosition+"");
            }
        });

    }

    /**
     * Each group is one question and always has exactly one child, the answer at the same index.
     */
    private class CommonQuestionAdapter extends BaseExpandableListAdapter {

        private List<String> questions;
        private List<String> answers;

        private CommonQuestionAdapter(List<String> questions, List<String> answers) {
            this.questions = questions;
            this.answers = answers;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The child position is ignored because each group has one child, so the answer is
            // found by group position alone.
            return answers.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Inflates an answer row only when no recycled view is offered; a recycled row is
            // reused and only its text is replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_answer, null);
            }

            TextView answerText = (TextView) convertView.findViewById(R.id.item_common_question_tv_A);
            answerText.setText(answers.get(groupPosition));

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return questions.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return questions.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            QuestionViewHolder holder;
            // Inflated question rows carry their QuestionViewHolder as a tag, so the views are
            // looked up once per row; the group-click listener reads the same tag.
            if (convertView == null) {
                holder = new QuestionViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_question, null);
                holder.questionText = (TextView) convertView.findViewById(R.id.item_common_question_tv_Q);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.item_common_question_iv_arrow);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }

            holder.questionText.setText(questions.get(groupPosition));
            // Sets the arrow from the expanded state on every bind, so a recycled row never keeps
            // the rotation of the question it showed before.
            holder.arrowIcon.setRotation(isExpanded ? 180.0f : 0);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are the group and child positions themselves.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds the two views of a question row; it is stored as the row's tag and read back both
         * in getGroupView and in the group-click listener.
         */
        public  class QuestionViewHolder {
            TextView questionText;
            ImageView arrowIcon;
        }
    }


}

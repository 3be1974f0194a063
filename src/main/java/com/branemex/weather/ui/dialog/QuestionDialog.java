/*
 * Shows a quiz task: setTaskQuestion fills the text, an optional picture and the answer choices,
 * using check boxes when the right answer lists more than one choice and radio buttons otherwise.
 * Each choice's listener keeps listAnswers in step with what is checked, as 1-based positions. The
 * submit button joins those positions with commas and passes them, with the task id and title, to
 * the listener; the close icon does not submit.
 */
package com.branemex.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionDialog {
    private View view;
    private Context mContext;
    private Dialog shareDialog;
    private ImageView imgQuestion,imgClose;
    private TextView tvQuestion;
    private RadioGroup radioGroup;
    private LinearLayout llCheckBox;
    private RoundTextView rtGet;
    private TaskCenterBean.TaskBean taskQuestion;
    /**
     * Holds 1-based choice positions as strings, in the order they were checked, with no
     * duplicates.
     */
    private List<String> listAnswers = new ArrayList<>();

    /**
     * Count of comma-separated parts in the right answer, set by setTaskQuestion; it only picks
     * the input mode.
     */
    private int rightAnswerSize = 1;
    private OnQuestionDialogListener onQuestionDialogListener;

    public interface OnQuestionDialogListener{
        void commitAnswer(String id,String answer,String taskTitle);
    }
    public void setOnQuestionDialogListener(OnQuestionDialogListener questionDialogListener){
        this.onQuestionDialogListener = questionDialogListener;
    }

    public QuestionDialog( Context context){
        this.mContext = context;
        onCreateDialog();
    }

    protected void onCreateDialog(){
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_task_question, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle2);
        // Outside touches don't close it, so it ends through the close icon or a submit.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        tvQuestion = (TextView) view.findViewById(R.id.tv_task_question);
        imgQuestion = (ImageView) view.findViewById(R.id.img_question);
        llCheckBox = (LinearLayout) view.findViewById(R.id.ll_chose_answer);
        rtGet = (RoundTextView) view.findViewById(R.id.rt_get);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_gender);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        rtGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = "";

                // Checking 3 then 1 gives "3,1", in pick order rather than sorted; with nothing
                // checked the answer is an empty string.
                for (int i=0;i<listAnswers.size();i++){
                    String str = listAnswers.get(i);
                    if (i == (listAnswers.size() -1)){
                        answer +=  str;
                    }else {
                        answer +=  str + ",";
                    }

                }
               // taskQuestion must be set before a tap reaches this line, because its id and title
               // are read whenever a listener is present.
               if (onQuestionDialogListener !=null){
                   onQuestionDialogListener.commitAnswer(taskQuestion.getId(),answer,taskQuestion.getTasktitle());
               }
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }
    public void setTaskQuestion(TaskCenterBean.TaskBean taskQuestion) {
        try {
            this.taskQuestion = taskQuestion;
            tvQuestion.setText(taskQuestion.getQuestion());
            // A picture URL loads through Glide, with an error icon on failure; an empty one hides
            // the image view.
            if (!TextUtils.isEmpty(taskQuestion.getPicture())) {
                Glide.with(mContext).load(taskQuestion.getPicture())
                        .error(R.drawable.icon_fail_small)
                        .into(imgQuestion);
            }else {
                imgQuestion.setVisibility(View.GONE);
            }
            TaskCenterBean.TaskBean.AnswerBean answerBean = taskQuestion.getAnswer();
            if (answerBean != null) {
                List<String> answerResults = answerBean.getAnswer();
                String ansSign = answerBean.getRightanswer();
                // "1,3" splits into 2 parts and selects check boxes; "2" or an empty string gives
                // 1 and selects radio buttons. A null right answer or answer list throws, and the
                // outer catch logs it, leaving the choices unbuilt.
                rightAnswerSize = ansSign.split(",").length;
                if (rightAnswerSize > 1) {
                    //多选,能确定选择题有几个正确答案的处理
                    llCheckBox.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.GONE);
                    // Each call adds new views to the container; nothing here removes views from
                    // an earlier call or clears listAnswers.
                    for (int i = 0; i < answerResults.size(); i++) {
                        String item = answerResults.get(i);
                        CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.dialog_task_question_checkbox, null);

                        checkBox.setText(item);
                        // The tag carries the 0-based index, which the listener reads back and
                        // turns into the 1-based position.
                        checkBox.setTag(i);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                int pos = (int) buttonView.getTag();
                                String ansPos = String.valueOf(pos + 1);
                                // The contains checks keep listAnswers free of duplicates and make
                                // repeated events harmless.
                                if (isChecked) {
                                    if (!listAnswers.contains(ansPos)) {
                                        listAnswers.add(ansPos);
                                    }
                                } else {
                                    if (listAnswers.contains(ansPos)) {
                                        listAnswers.remove(ansPos);
                                    }
                                }
                            }
                        });
                        llCheckBox.addView(checkBox);
                    }
                } else {
                    llCheckBox.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.VISIBLE);
                    //单选，默认rightAnswerSize = 1
                    for (int i = 0; i < answerResults.size(); i++) {
                        String item = answerResults.get(i);
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext)
                                .inflate(R.layout.dialog_task_question_radiobutton, null);
                        radioButton.setText(item);
                        radioButton.setTag(i);
                        // Checking a radio button makes the RadioGroup uncheck the previous one,
                        // whose listener then removes its position, so listAnswers holds at most
                        // one entry.
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                int pos = (int) buttonView.getTag();
                                String ansPos = String.valueOf(pos + 1);
                                if (isChecked) {
                                    if (!listAnswers.contains(ansPos)) {
                                        listAnswers.add(ansPos);
                                    }
                                } else {
                                    if (listAnswers.contains(ansPos)) {
                                        listAnswers.remove(ansPos);
                                    }
                                }
                            }
                        });
                        // Buttons are added as direct children of the group, which the group needs
                        // in order to treat them as one exclusive set.
                        radioGroup.addView(radioButton);
                    }
                }
            }
        }catch (Exception e){
            // Any failure during setup is logged and swallowed, leaving the dialog with whatever
            // views were built before it.
            e.printStackTrace();
        }
    }
    public void showDialog(){
        shareDialog.show();
    }
}

package com.Melnorix.router.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Rewrites its own text in onMeasure so that every line is hard-wrapped to the content width.
 * Continuation lines get a hanging indent as wide as the tag passed in.
 */
public class AutoSplitTextView extends AppCompatTextView{

    private boolean autoSplitEnabled;
    /** The text as last set from outside, and the split form of it that onMeasure set. */
    private String srcText, shownText;

    /**
     * 切分TextView中的text，以实现每行文字填满一行
     * @param textView 目标
     * @param srcText 未切割的文本
     * @param maxshortTag 参考
     * @return 切割过的文本
     */
    private String splitText(TextView textView, String srcText, String maxshortTag) {
        Paint paint = textView.getPaint();
        // 注意这里无需再次对maxshortTag进行切割
        float textWidth = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();
        float filter = 0;
        float fillWidth = 0;
        // Grows by spaces until it is at least as wide as maxshortTag. For "1. ", that means
        // enough spaces to cover the width of "1. ".
        String fillChar = "";
        if (!TextUtils.isEmpty(maxshortTag)) {
            filter = paint.measureText(maxshortTag);
            // No indent is made when the tag is as wide as the content area or wider.
            if (filter < textWidth) {// 只有maxshortTag小于宽度时才需要填充
                fillWidth = paint.measureText(fillChar);
                while (fillWidth < filter) {
                    fillChar += " ";
                    fillWidth = paint.measureText(fillChar);
                }
            }
        }
        // Carriage returns are dropped and each source line is wrapped on its own.
        String[] srcTextLines = srcText.replaceAll("\r", "").split("\n");
        StringBuilder showTextBuider = new StringBuilder();
        for (String textLine : srcTextLines) {
            // 对每行进行切割,完成后加换行
            float width = paint.measureText(textLine);
            // Before the first layout the width is 0, and the line is kept whole.
            if (width <= textWidth || textWidth <= 0) {
                showTextBuider.append(textLine);
            } else {
                // 进行分割处理
                float lineWidth = 0;
                for (int i = 0; i != textLine.length(); i++) {
                    char c = textLine.charAt(i);
                    // A character wider than a fresh line stays on it, as retrying it would never
                    // end.
                    boolean lineStart = lineWidth < 0.1f;
                    // Adds the indent at the start of each wrapped continuation line, but never
                    // before the first character of a source line.
                    if (lineWidth < 0.1f && i != 0) {// 每换一行开始都填充maxshortTag的长度
                        showTextBuider.append(fillChar);
                        lineWidth += fillWidth;
                    }
                    lineWidth = lineWidth + paint.measureText(String.valueOf(c));
                    if (lineWidth <= textWidth || lineStart) {
                        showTextBuider.append(c);
                    } else {
                        showTextBuider.append("\n");
                        lineWidth = 0;
                        // The character that overflowed is retried on the new line.
                        --i;
                    }
                }
            }
            showTextBuider.append("\n");
        }
        // Every line got a trailing newline. The last one is removed unless the source text itself
        // ended with one.
        if (!srcText.endsWith("\n"))
            showTextBuider.deleteCharAt(showTextBuider.length() - 1);
        return showTextBuider.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the last layout, so the split uses the previous pass's size. The text
        // as set is split each time, so a wider layout wraps it afresh, and it is set only when
        // the split changes it, as setText asks for another layout.
        if (!getText().toString().equals(shownText)) {
            srcText = getText().toString();
        }
        String splitText = splitText(this, srcText, "1. ");
        if (!TextUtils.isEmpty(splitText) && !splitText.equals(getText().toString())) {
            shownText = splitText;
            setText(splitText);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.Melnorix.router.app.activity.Anew.Mesh.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.Melnorix.router.app.R;

/**
 * A ClickableSpan drawn in the blue link color, optionally underlined,
 * that forwards clicks to a listener
 */
public class ClickableLinkSpan extends ClickableSpan {

	private SpanClickListener listener;
	/**
	 * A color resource id, resolved to a color on every draw.
	 */
	private int linkColor = R.color.blue;
	private boolean underlined = true;
	/**
	 * Needed to resolve the color resource in updateDrawState.
	 */
	private Context context;

	public interface SpanClickListener {
		void onSpanClicked();
	}

	public ClickableLinkSpan(Context context) {
		super();
		this.context = context;
	}

	/**
	 * @param underlined determines whether an underline needs to be displayed or not
	 */
	public ClickableLinkSpan setUnderlined(boolean underlined) {
		this.underlined = underlined;
		return this;
	}
	
	/**
	 * Must be set before the span can be clicked. onClick calls it without checking.
	 */
	public void setListener(SpanClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
        listener.onSpanClicked();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// super applies the default link styling first. Color and underline are then overridden.
		super.updateDrawState(ds);
		ds.setColor(context.getResources().getColor(linkColor));
		ds.setUnderlineText(underlined);
	}
}

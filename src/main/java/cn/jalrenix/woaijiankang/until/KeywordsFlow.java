package cn.jalrenix.woaijiankang.until;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索词. showKeywords lays the added keywords down the view, one a row, by turns at the left,
 * the centre and the right. Each is a TextView tagged with its keyword whose click goes to the
 * item click listener.
 */
public class KeywordsFlow extends FrameLayout {

	private static final int[] GRAVITIES = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };

	private final List<String> keywords = new ArrayList<String>();
	private View.OnClickListener itemClickListener;

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forgets the keywords and removes their views.
	 */
	public void resetKeywords() {
		keywords.clear();
		removeAllViews();
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	public boolean addKeyword(String keyword) {
		return keywords.add(keyword);
	}

	public void showKeywords() {
		removeAllViews();
		float density = getResources().getDisplayMetrics().density;
		for (int i = 0; i < keywords.size(); i++) {
			TextView tv = new TextView(getContext());
			tv.setText(keywords.get(i));
			tv.setTag(keywords.get(i));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 + (i % 3) * 2);
			tv.setTextColor(getResources().getColor(R.color.title_bar));
			int padding = (int) (8 * density);
			tv.setPadding(padding, padding, padding, padding);
			tv.setOnClickListener(itemClickListener);
			LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | GRAVITIES[i % 3]);
			params.topMargin = (int) ((16 + 48 * i) * density);
			params.leftMargin = (int) (24 * density);
			params.rightMargin = (int) (24 * density);
			addView(tv, params);
		}
	}
}

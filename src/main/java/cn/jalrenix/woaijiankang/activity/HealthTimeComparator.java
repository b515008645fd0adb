package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.data.GetHealthItem;

import java.util.Comparator;

/**
 * Orders broadcasts by their numeric time (the notice_id), oldest first.
 */
final class HealthTimeComparator implements Comparator<GetHealthItem> {

	@Override
	public int compare(GetHealthItem a, GetHealthItem b) {
		return Long.valueOf(a.getTime()).compareTo(Long.valueOf(b.getTime()));
	}
}

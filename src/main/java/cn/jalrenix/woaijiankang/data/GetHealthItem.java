/*
 * Pairs a list of HealthItem entries with a time string. The setter keeps the caller's list
 * reference, so later changes to that list show through the getter.
 */
package cn.jalrenix.woaijiankang.data;

import java.util.List;

public class GetHealthItem {
	private List<HealthItem> healthItem;
	private String time;
	
	public List<HealthItem> getHealthItem() {
		return healthItem;
	}

	public String getTime() {
		return time;
	}

	public void setHealthItem(List<HealthItem> healthItem) {
		this.healthItem = healthItem;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
}

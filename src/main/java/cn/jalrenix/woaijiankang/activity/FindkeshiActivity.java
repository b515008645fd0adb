/*
 * Shows a fixed department navigation grid. The department labels and icon ids are static tables,
 * set once when the class loads and shared by every instance. onCreate binds FindkeshiGridAdapter
 * to the grid, sends item clicks to FindKeshiItemClickListener, and gives the top-right "其他 >"
 * button to FindkeshiRightListener.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public class FindkeshiActivity extends BaseActivity {
    static String[] labels;
    static int[] iconIds;
    GridView gridView;
    FindkeshiActivity activity;

    static {
        // Each label is "id-letter-name"
        FindkeshiActivity.labels = new String[]{"1-A-内科", "2-B-外科", "4-D-妇产科", "6-F-五官科", "49-M-中医科", "11-K-中西医结合科", "9-I-皮肤性病", "5-E-儿科", "3-C-肿瘤科", "7-G-男科", "8-H-传染病科", "10-J-精神心理", "12-L-生殖健康科", "50-N-康复医学科", "51-P-整形美容科", "52-Q-介入医学科", "53-R-麻醉医学科", "54-S-职业病科", "55-T-医学影像科", "56-U-病理科", "47-O-其他"};
        // The icons follow the label order and carry the label's id in their names, so position 4
        // pairs "49-M-中医科" with icon_ks_49.
        FindkeshiActivity.iconIds = new int[]{R.drawable.icon_ks_1, R.drawable.icon_ks_2, R.drawable.icon_ks_4, R.drawable.icon_ks_6, R.drawable.icon_ks_49, R.drawable.icon_ks_11, R.drawable.icon_ks_9, R.drawable.icon_ks_5, R.drawable.icon_ks_3, R.drawable.icon_ks_7, R.drawable.icon_ks_8, R.drawable.icon_ks_10, R.drawable.icon_ks_12, R.drawable.icon_ks_50, R.drawable.icon_ks_51, R.drawable.icon_ks_52, R.drawable.icon_ks_53, R.drawable.icon_ks_54, R.drawable.icon_ks_55, R.drawable.icon_ks_56};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_findkeshi);
        this.activity = this;
        ((TextView) this.findViewById(R.id.tv_top_title)).setText("科室导航");
        ((TextView) this.findViewById(R.id.btn_top_back)).setOnClickListener(new FindKeshiBackListener(this));
        TextView rightView = (TextView) this.findViewById(R.id.btn_top_right);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("其他 >");
        rightView.setOnClickListener(new FindkeshiRightListener(this));
        this.gridView = (GridView) this.findViewById(R.id.gv);
        // A new adapter is made on each onCreate, built with this activity.
        this.gridView.setAdapter(new FindkeshiGridAdapter(this));
        this.gridView.setOnItemClickListener(new FindKeshiItemClickListener(this));
    }


}

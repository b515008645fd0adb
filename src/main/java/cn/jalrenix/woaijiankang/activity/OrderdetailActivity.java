/*
 * Shows the details of one appointment order passed as the "item" extra. Each text view is filled
 * from the order's fields, with the title id and payment method turned into names by CommonUtils.
 * The cancel button is hidden when the order's cancel flag is "0". Its click goes to
 * CancelOrderClickListener, and the handler is an OrderDetailHandler bound to this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.UserYuYueItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

public class OrderdetailActivity extends BaseActivity{
	OrderdetailActivity context;
	//订单数据
	UserYuYueItem orderItem;
	//订单号
	TextView tvOrderNo;
	//就诊人
	TextView tvHospitalUser;
	//医院
	TextView tvHospital;
	//科室
	TextView tvDepartment;
	//医生
	TextView tvDoctor;
	//职称
	TextView tvJobTitle;
	//费用
	TextView tvFee;
	//时间
	TextView tvTime;
	//支付方式
	TextView tvpayMethod;
	//订单状态
	TextView tvOrderStatus;
	//取消
	Button btnCancel;
	
	Handler handler=new OrderDetailHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail);
		context=this;
		
		// 标题
		TextView title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("预约详情");
		TextView btnReturn = (TextView) findViewById(R.id.btn_top_back);
		btnReturn.setOnClickListener(new OrderDetailCloseClickListener(this));
		
		orderItem=(UserYuYueItem) getIntent().getSerializableExtra("item");
		
		tvOrderNo=(TextView)findViewById(R.id.tv_dingdanhao);
		tvHospitalUser=(TextView)findViewById(R.id.tv_jiuzhenren);
		tvHospital=(TextView)findViewById(R.id.tv_jiuzhenyiyuan);
		tvDepartment=(TextView)findViewById(R.id.tv_jiuzhenkeshi);
		tvDoctor=(TextView)findViewById(R.id.tv_jiuzhenyisheng);
		tvJobTitle=(TextView)findViewById(R.id.tv_yishengzhicheng);
		tvFee=(TextView)findViewById(R.id.tv_feiyong);
		tvTime=(TextView)findViewById(R.id.tv_jiuzhenshijian);
		tvpayMethod=(TextView)findViewById(R.id.tv_zhifufangshi);
		tvOrderStatus=(TextView)findViewById(R.id.tv_dingdanzhuangtai);
		
		tvOrderNo.setText(orderItem.getOrder_no());
		tvHospitalUser.setText(orderItem.getTruename());
		tvHospital.setText(orderItem.getUnit_name());
		tvDepartment.setText(orderItem.getDep_name());
		tvDoctor.setText(orderItem.getDoctor_name());
		// The fee text is the amount followed by "元", for example "10元".
		tvFee.setText(orderItem.getGuahao_amt()+"元");
		tvJobTitle.setText(CommonUtils.getTitleName(orderItem.getZcid()));
		// Formatted as "<to_date> <begin_time>-<end_time>", for example "… 09:00-09:30".
		tvTime.setText(orderItem.getTo_date()+" "+orderItem.getBegin_time()+"-"+orderItem.getEnd_time());
		tvpayMethod.setText(CommonUtils.getPayMethodName(orderItem.getPay_method()));
		tvOrderStatus.setText( orderItem.getState());
		
		btnCancel=(Button)findViewById(R.id.btn_quxiao);
		// The button stays visible for any value other than "0"; its listener is attached in both
		// cases.
		if(orderItem.getCancel().equals("0")){
			btnCancel.setVisibility(View.GONE);
		}
		btnCancel.setOnClickListener(new CancelOrderClickListener(this));
		
	}
}

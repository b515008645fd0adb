/*
 * Sends text to WeChat through the WeChat SDK and finishes within onCreate, so the screen shows
 * only briefly. An "str" extra is sent as a text message. Otherwise the "content" extra is drawn
 * into a bitmap and sent as an image with a 150 by 150 thumbnail. The "type" extra picks the
 * target: "0" sends to a chat session, anything else to the timeline.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.platformtools.Util;

public class ShareWXActivity extends BaseActivity implements View.OnClickListener {

	TextView titleText;
	TextView backButton;
	TextView rightButton;

	TextView textView;
	ImageView imageView;

	ShareWXActivity activity;
	private IWXAPI wxApi;
	
	String content = "";
	/**
	 * Compared with equals in both send paths; only "0" selects WXSceneSession.
	 */
	String scene = "0";//0为朋友1为圈子

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the Sina share layout; only the title text differs.
		setContentView(R.layout.activity_share_sina);
		activity = this;

		titleText = (TextView) findViewById(R.id.tv_top_title);
		titleText.setText("微信");
		backButton = (TextView) findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(this);

		rightButton = (TextView) findViewById(R.id.btn_top_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setText("分享 >");

		imageView = (ImageView) findViewById(R.id.img);
		textView = (TextView) findViewById(R.id.tv);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		if (getIntent().hasExtra("type")) {
			scene = getIntent().getStringExtra("type");
		}

		if (getIntent().hasExtra("str")) {
			
			content = getIntent().getStringExtra("str"); 

			WXTextObject textObj = new WXTextObject();
			textObj.text = content;

			// 用WXTextObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = content;

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransactionId("text");
			req.message = msg;

			if (scene.equals("0")){
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}
			
			wxApi.sendReq(req);
			finish();
		} else {
			content = getIntent().getStringExtra("content");
			
			String shownText = content;
			// Same cut as the Weibo screen: text over 85 characters keeps its first 84 plus "...".
			if ( content.length() >  85){
				shownText = content.substring(0 , 84) + "...";
			}
			
			Bitmap bmp = CommonUtils.createTextBitmap(activity, shownText);
			imageView.setImageBitmap(bmp);

			WXImageObject imgObj = new WXImageObject(bmp);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			// Recycled only after both the image object and the scaled thumbnail have been made
			// from it.
			bmp.recycle();
			msg.thumbData = Util.bmpToByteArray(thumb, true);

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransactionId("img");
			req.message = msg;
			
			if (scene.equals("0")){
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}

			wxApi.sendReq(req);
			finish();
		}
	}
	
	/**
	 * Appends the current time in milliseconds to the type, so "text" gives "text" followed by the
	 * digits; null gives the digits alone.
	 */
	private static String buildTransactionId(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	public void onClick(View v) {

		// Only back is handled. The "分享 >" button is wired to this listener but has no case here,
		// because sending already happened in onCreate.
		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		default:
			break;
		}
	}
}

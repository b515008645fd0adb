/*
 * Shares text to Sina Weibo through the Weibo SDK, in one of two modes chosen by the launching
 * intent. With an "str" extra, onCreate sends that text at once as a text-only message and
 * finishes. Otherwise the "content" extra is drawn into a bitmap, saved to a file and previewed,
 * and the "分享 >" button later sends the text together with that image. Results reach onResponse
 * through onNewIntent, or through onCreate when the activity is restored, and onResponse shows a
 * toast for each error code.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;

public class ShareSinaActivity extends BaseActivity implements View.OnClickListener,
		IWeiboHandler.Response {

	TextView titleText;
	TextView backButton;
	TextView rightButton;

	TextView textView;
	ImageView imageView;
	RelativeLayout layout;

	ShareSinaActivity activity;
	String imagePath = "";
	String content = "";

	/**
	 * Created in onCreate with the app key and used by every send and response path below.
	 */
	private IWeiboShareAPI weiboApi = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_sina);
		activity = this;

		titleText = (TextView) findViewById(R.id.tv_top_title);
		titleText.setText("新浪微博");

		backButton = (TextView) findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(this);

		rightButton = (TextView) findViewById(R.id.btn_top_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setText("分享 >");

		imageView = (ImageView) findViewById(R.id.img);
		textView = (TextView) findViewById(R.id.tv);
		layout = (RelativeLayout) findViewById(R.id.ll);

		weiboApi = WeiboShareSDK.createWeiboAPI(this,
				"YOUR_WEIBO_APP_KEY");

		// When the Weibo client is not installed, a download listener is registered here and
		// onCreate carries on.
		if (!weiboApi.isWeiboAppInstalled()) {
			weiboApi.registerWeiboDownloadListener(new WeiboDownloadListener(
					this));
		}

		// Only a recreated activity treats its launch intent as a Weibo response; a fresh launch
		// skips this.
		if (savedInstanceState != null) {
			weiboApi.handleWeiboResponse(getIntent(), this);
		}

		if (getIntent().hasExtra("str")) {

			// checkEnvironment, registerApp and the API support check must all pass before
			// sendRequest. An unsupported client gets a toast, and a failed environment check
			// sends nothing.
			if (weiboApi.checkEnvironment(true)) {
				weiboApi.registerApp();
				if (weiboApi.isWeiboAppSupportAPI()) {
					content = getIntent().getStringExtra("str");
					WeiboMultiMessage message = new WeiboMultiMessage();
					message.textObject = buildTextObject();

					// 2. 初始化从第三方到微博的消息请求
					SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

					// 用transaction唯一标识一个请求
					request.transaction = String.valueOf(System
							.currentTimeMillis());
					request.multiMessage = message;
					weiboApi.sendRequest(request);
				} else {
					Toast.makeText(this,
							R.string.weibosdk_demo_not_support_api_hint,
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs whether or not the request was sent, so the direct-share mode never shows its
			// own screen.
			finish();
		} else {
			content = getIntent().getStringExtra("content");
			
			String shownText = content;
			// Long text is cut for the picture only: 100 characters become the first 84 plus
			// "...", 87 in all, while 85 or fewer stay whole. content keeps the full text for the
			// share message.
			if ( content.length() >  85){
				shownText = content.substring(0 , 84) + "...";
			}
			
			Bitmap bitmap = CommonUtils.createTextBitmap(activity, shownText);
			// The saved file's path is kept for the image object that the share button sends.
			imagePath = CommonUtils.saveBitmap(activity, bitmap , "1");
			
			imageView.setImageBitmap(bitmap);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		weiboApi.handleWeiboResponse(intent, this); // 接收微博客户端返回的数据
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// 0 means success and 1 cancelled; 2 means failed, with the SDK's message appended. Any
		// other code shows nothing.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, R.string.weibosdk_demo_toast_share_success,
					Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled,
					Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(
					this,
					getString(R.string.weibosdk_demo_toast_share_failed)
							+ "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;
		}
	}

	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = content;
		return textObject;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		case R.id.btn_top_right:

			// A WeiboShareException from these SDK calls is caught here and shown as a long toast.
			try {
				if (weiboApi.checkEnvironment(true)) {
					weiboApi.registerApp();
					if (weiboApi.isWeiboAppSupportAPI()) {
						WeiboMultiMessage message = new WeiboMultiMessage();
						message.textObject = buildTextObject();
						ImageObject imgObj = new ImageObject();
						imgObj.imagePath = imagePath;
						message.imageObject = imgObj;

						// 2. 初始化从第三方到微博的消息请求
						SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

						// 用transaction唯一标识一个请求
						request.transaction = String.valueOf(System
								.currentTimeMillis());
						request.multiMessage = message;
						weiboApi.sendRequest(request);
					} else {
						Toast.makeText(this,
								R.string.weibosdk_demo_not_support_api_hint,
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (WeiboShareException e) {
				e.printStackTrace();
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
			break;
		default:
			break;
		}
	}
}

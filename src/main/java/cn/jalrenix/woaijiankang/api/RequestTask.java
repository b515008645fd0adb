/*
 * Runs one POST request off the main thread and delivers the decrypted text to a Handler. start
 * stores the request state, prepares a progress dialog and checks connectivity, and it executes
 * only when a network is available. After execution, onPreExecute may show the dialog,
 * doInBackground posts, decrypts and caches, and onPostExecute dismisses the dialog and sends a
 * message carrying the caller's what code. Without a network, the handler gets a message whose obj
 * is null and a toast is shown.
 */
package cn.jalrenix.woaijiankang.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.DesCipher;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class RequestTask extends AsyncTask {

	private int what;
	private Context context;
	private ProgressDialog dialog;
	private Handler handler;
	private List<BasicNameValuePair> params;
	private boolean showDialog = false;

	/**
	 * 开始异步请求
	 */
	public RequestTask start(Context context, int what, String module,
			String action, List<BasicNameValuePair> params,
			boolean needDialog, String cacheKey, Handler handler) {
		String url = String.format(AppConfig.mapiUrlTemplate,
				module, action);
		this.showDialog = needDialog;
		this.handler = handler;
		this.context = context;
		this.params = params;
		this.what = what;

		// The dialog is rebuilt only when it is missing or was created for a different Context.
		if (dialog == null || dialog.getContext() != context) {
			dialog = new ProgressDialog(context, R.style.dialog);
			dialog.setCancelable(false);
			dialog.setMessage(context.getText(R.string.loading));
		}

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();

		boolean isConnected = (netWorkInfo != null && netWorkInfo.isAvailable());
		if (isConnected) {
			execute(new String[] { url, cacheKey });
		} else {
			handler.sendMessage(Message.obtain(handler, what, null));
			Toast.makeText(context, R.string.network_error_content,
					Toast.LENGTH_SHORT).show();
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object... args) {
		String[] strs = (String[]) args;
		String result = HttpUtil.post(params, strs[0]);
		if (!CommonUtils.isEmpty(result)) {
			// Only a non-empty reply is decrypted and cached, after its '.' characters are
			// replaced with '/'; an empty or null reply is passed through unchanged.
			result = DesCipher.decrypt(result.replace('.', '/'));
			CommonUtils.saveCache(context, strs[1], result);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
			// Just ingore exception
		}
		handler.sendMessage(Message.obtain(handler, what, result));
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog.show();
		}
	}
}

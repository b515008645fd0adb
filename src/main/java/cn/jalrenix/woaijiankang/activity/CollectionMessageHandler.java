package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.CollectionApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * what 1 loads the collection list. what 2 is the reply to removing one entry.
 */
final class CollectionMessageHandler extends Handler {

    final CollectionActivity activity;

    CollectionMessageHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 获取收藏列表
            case 1: {
                String response = (String) msg.obj;

                if (!CommonUtils.isEmpty(response)) {
                    activity.collectionList = CollectionApi
                            .parseCollectionList(response);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // On failure, the dialog offers a retry, which requests the list again, or an
                    // exit, which finishes the activity.
                    CommonUtils.showConfirmDialog(activity.activity, "获取收藏列表，是否重新获取",
                            "提示", "确定", "取消", new CollectionRetryCallback(this),
                            new CollectionExitCallback(this));
                }
            }
                break;

            //取消收藏
            case 2: {
                String response = (String) msg.obj;
                

                // The delete listener removes the row locally before this reply arrives. Here the
                // server's "msg" text is shown; unless the removal succeeded, the list is loaded
                // again so that it shows what the server keeps.
                if (!CommonUtils.isEmpty(response)) 
                {
                   
                    try 
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        Toast.makeText(activity.activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        if (jsonObject.getInt("status") > 0) {
                            break;
                        }
                    }
                    catch (JSONException e) 
                    {
                        // A reply without "msg" is logged, and no toast appears.
                        e.printStackTrace();
                    }
                }
                CollectionApi.requestCollections(activity.activity, this);
            }
                break;
        }
    }
}

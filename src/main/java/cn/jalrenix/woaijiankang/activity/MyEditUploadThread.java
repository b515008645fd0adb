package cn.jalrenix.woaijiankang.activity;

import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.DesCipher;

final class MyEditUploadThread extends Thread
{
	MyEditUploadThread(MyEditActivity myEditActivity, String[] strParamKeys, String[] strParamValues)
	{
		this.activity = myEditActivity;
		this.keys = strParamKeys;
		this.values = strParamValues;
	}


	@Override
    public void run()
    {
        HttpClient httpclient = new DefaultHttpClient();
        try
        {
        	AppConfig.avatarPath = activity.iconPath;
            String url = String.format(AppConfig.mapiUrlTemplate, "user", "doIcon");
            String[] strings = values;
            String[] strings1 = keys;
            String[] strings2 = { "icon" };
            String[] strings3 = { activity.iconPath };
            
            String s = "";
            HttpPost post = new HttpPost(url);
            
            // multipart form: token, the text fields and the avatar file
            StringBody token = new StringBody("YOUR_API_TOKEN");
            MultipartEntity multipartEntity = new MultipartEntity();
            multipartEntity.addPart("token", token);
            for(int i = 0; i < strings1.length; i++)
            {
                StringBody stringBody = new StringBody(strings[i], Charset.forName("UTF-8"));
                multipartEntity.addPart(strings1[i], stringBody);
            }

            for(int n = 0; n < strings3.length; n++)
            {
                if(!CommonUtils.isEmpty(strings3[n]))
                {
                    FileBody fileBody = new FileBody(new File(strings3[n]));
                    multipartEntity.addPart(strings2[n], fileBody);
                }
            }

            post.setEntity(multipartEntity);
            HttpResponse httpResponse = httpclient.execute(post);
            System.out.println("statusCode is " + httpResponse.getStatusLine().getStatusCode());
            HttpEntity httpEntity = httpResponse.getEntity();
            if(httpEntity != null)
            {
                InputStream is = httpEntity.getContent();
                System.out.println("in is " + is);
                StringBuffer stk = new StringBuffer();
                byte[] by = new byte[4096];
                
                do
                {
                	 int len = is.read(by);
                     if(len != -1)
                     {
                       stk.append(new String(by, 0, len));
                     }
                     else
                     {
                    	s = DesCipher.decrypt(stk.toString());
                        break;
                     }
                }       
                while(true);
            }
            if(httpEntity != null)
            {
                httpEntity.consumeContent();
            }
            
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, s));
        }
        catch(ClientProtocolException e1)
        {
            e1.printStackTrace();
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, ""));
        }
        catch(IOException e2)
        {
            e2.printStackTrace();
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, ""));
        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }
    }
	
	final MyEditActivity activity;
	private final String[] keys;
	private final String[] values;
}

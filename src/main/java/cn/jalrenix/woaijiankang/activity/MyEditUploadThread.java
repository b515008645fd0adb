/*
 * Uploads the avatar and its text fields to the user doIcon endpoint as a multipart POST on a
 * background thread. The decrypted reply goes to the activity's handler under message code 2. A
 * success, a protocol failure or an I/O failure each posts one message, with an empty string for
 * the failures, so the handler can end its loading state. The activity's iconPath is read directly
 * and recorded in AppConfig.avatarPath before the request.
 */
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
	/**
	 * keys and values are paired by index, so values needs at least as many entries as keys.
	 */
	MyEditUploadThread(MyEditActivity activity, String[] keys, String[] values)
	{
		this.activity = activity;
		this.keys = keys;
		this.values = values;
	}


	@Override
    public void run()
    {
        HttpClient httpclient = new DefaultHttpClient();
        try
        {
        	// Set before the request, so it holds the new path even if the upload fails.
        	AppConfig.avatarPath = activity.iconPath;
            String url = String.format(AppConfig.mapiUrlTemplate, "user", "doIcon");
            String[] fileKeys = { "icon" };
            String[] filePaths = { activity.iconPath };
            
            String result = "";
            HttpPost post = new HttpPost(url);
            
            // multipart form: token, the text fields and the avatar file
            StringBody token = new StringBody("YOUR_API_TOKEN");
            MultipartEntity multipartEntity = new MultipartEntity();
            multipartEntity.addPart("token", token);
            // Text parts are encoded as UTF-8 so that non-ASCII values keep their characters.
            for(int i = 0; i < keys.length; i++)
            {
                StringBody stringBody = new StringBody(values[i], Charset.forName("UTF-8"));
                multipartEntity.addPart(keys[i], stringBody);
            }

            for(int n = 0; n < filePaths.length; n++)
            {
                // An empty icon path sends only the text fields, with no file part.
                if(!CommonUtils.isEmpty(filePaths[n]))
                {
                    FileBody fileBody = new FileBody(new File(filePaths[n]));
                    multipartEntity.addPart(fileKeys[n], fileBody);
                }
            }

            post.setEntity(multipartEntity);
            HttpResponse httpResponse = httpclient.execute(post);
            // The status code is only printed; the body is read and posted whatever the code is.
            System.out.println("statusCode is " + httpResponse.getStatusLine().getStatusCode());
            HttpEntity httpEntity = httpResponse.getEntity();
            if(httpEntity != null)
            {
                InputStream is = httpEntity.getContent();
                System.out.println("in is " + is);
                StringBuffer buffer = new StringBuffer();
                byte[] bytes = new byte[4096];
                
                // Reads in 4096-byte chunks until read returns -1, then decrypts all the collected
                // text once.
                do
                {
                	 int len = is.read(bytes);
                     if(len != -1)
                     {
                       buffer.append(new String(bytes, 0, len));
                     }
                     else
                     {
                    	result = DesCipher.decrypt(buffer.toString());
                        break;
                     }
                }       
                while(true);
            }
            // Consuming the entity releases the connection before the client shuts down.
            if(httpEntity != null)
            {
                httpEntity.consumeContent();
            }
            
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, result));
        }
        catch(ClientProtocolException e)
        {
            e.printStackTrace();
            // An empty result tells the handler that the upload failed.
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, ""));
        }
        catch(IOException e)
        {
            e.printStackTrace();
            activity.handler.sendMessage(Message.obtain(activity.handler, 2, ""));
        }
        finally
        {
            // Runs on every path, so the client's connections are always closed.
            httpclient.getConnectionManager().shutdown();
        }
    }
	
	final MyEditActivity activity;
	private final String[] keys;
	private final String[] values;
}

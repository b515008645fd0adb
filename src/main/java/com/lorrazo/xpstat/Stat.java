/*
 * Queues statistics items (app sessions, errors and events), keeps the queue saved to a file in
 * the app's files directory, and posts it as one XML document from a background thread. Every
 * queue change goes through the synchronized updateItems, so recording and posting can run on
 * different threads. addItem wakes the poster only in realtime mode, while startPost always does.
 * A failed post puts the batch back at the front of the queue, so it is retried on the next post.
 */
package com.lorrazo.xpstat;

import android.content.Context;

import com.lorrazo.xlib.http.XConnection;
import com.lorrazo.xlib.http.XHttpParams;
import com.lorrazo.xlib.util.XLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Stat implements Runnable {

	private String filePath = null;
	private ArrayList<StatItem> items;
	/**
	 * Timed events started by onEventBegin and not yet ended, keyed by the caller's event id.
	 */
	private HashMap<Integer, StatItem> eventItems;
	private StatConfig config = null;
	/**
	 * Non-null while a post thread is running; run() clears it under this lock before it ends.
	 */
	private Thread postThread = null;
	// Set by a wake that finds the post thread running; run() reads and clears it under this lock.
	private boolean woken = false;

	public Stat(Context context, StatConfig config) {
		XHttpParams.getInstance().init(context);
		this.config = config;
		filePath = context.getFilesDir().getPath() + File.separator + "xpsstat.dat";
		items = new ArrayList<StatItem>();
		eventItems = new HashMap<Integer, StatItem>(8);
		// Restores items saved by an earlier instance, such as ones whose post failed before the
		// app stopped.
		this.loadItems();
	}

	// action: 1 = add, 2 = pop all, 3 = push back to the front; each saves the queue
	private synchronized ArrayList<StatItem> updateItems(int action,
			StatItem item, ArrayList<StatItem> batch) {
		ArrayList<StatItem> ret = null;
		if (1 == action) {
			items.add(item);
		} else if (2 == action) {
			if (items.size() > 0) {
				ret = new ArrayList<StatItem>(items);
				items.clear();
			}
		} else if (3 == action) {
			items.addAll(0, batch);
		}
		FileOutputStream out = null;
		try {
			// Every action rewrites the whole queue, so the file mirrors it: a popped batch is
			// gone from it, and a failed one is back.
			out = new FileOutputStream(filePath);
			ObjectOutputStream objOut = new ObjectOutputStream(out);
			// File layout is an int count followed by that many serialized StatItem objects, which
			// loadItems reads back in the same order.
			int count = items.size();
			objOut.writeInt(count);
			for (int i = 0; i < count; i++) {
				objOut.writeObject(items.get(i));
			}
			objOut.flush();
			objOut.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	private void loadItems() {
		FileInputStream input = null;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				return;
			}
			input = new FileInputStream(filePath);
			ObjectInputStream objInput = new ObjectInputStream(input);
			// A corrupt or truncated file stops loading at the failing item, and the items read
			// before it stay queued.
			int count = objInput.readInt();
			for (int i = 0; i < count; i++) {
				items.add((StatItem) objInput.readObject());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private void addItem(StatItem item) {
		this.updateItems(1, item, null);
		this.wakePost(false);
	}

	private synchronized void wakePost(boolean haveData) {
		// With realtime off, adding an item does not start a post; only startPost does.
		if (haveData || config.isRealtime()){
			if (postThread == null) {
				postThread = new Thread(this);
				postThread.start();
			} else {
				try {
					woken = true;
					notify();
				} catch (Exception e) {
				}
			}
		}
	}

	private void postItems() {
		// Takes the whole queue at once, so items added while this batch is posting wait for the
		// next round.
		ArrayList<StatItem> list = updateItems(2, null,
				null);
		if ((list != null) && (list.size() > 0)) {
			int count = list.size();
			XLog.getLog().debug("Post statistics ...");
			ByteArrayOutputStream output = new ByteArrayOutputStream(4096);
			try {
				String xml = "<?xml version=\"1.0\" encoding=\"utf-8\" ?><xps><statistics>";
				output.write(xml.getBytes("UTF-8"));
				for (int i = 0; i < count; i++) {
					list.get(i).toXml(output);
				}
				xml = "</statistics></xps>";
				output.write(xml.getBytes("UTF-8"));
				output.flush();
				output.close();
			} catch (Exception e) {
				XLog.getLog().error("XPSStat.post error: ", e);
			}

			// The sign key and password are read from config on every post, so setting them later
			// still takes effect.
			XHttpParams.getInstance().setSign(
					config.getSignKey(), config.getSignPass());
			XConnection conn = new XConnection();
			String url = config.getUrl();

			conn.doPost(url, "put-statistics", output.toByteArray());
			// A result of 0 counts as success: the batch is then dropped, and submit-statistics is
			// sent with no body.
			if (conn.result == 0) { // Post statistics OK.
				XLog.getLog().debug("Post statistics OK. Clear Statistics:" + count);
				conn.doPost(url, "submit-statistics", null);
				XLog.getLog().info("XPStat post ok.");
			} else {
				// Requeued ahead of anything added meanwhile, and saved, so the original order is
				// kept for the retry.
				updateItems(3, null, list);
			}
		}
	}
	
	public void startPost(){
		wakePost(true);
	}

	public void onApp(Context context, long beginTime, long endTime) {
		StatItem item = new StatItem();
		item.type = "App";
		item.event = config.getAppDesc();
		// Duration is in whole seconds: begin 1000 and end 62500 gives 61500 ms, so 61. An end not
		// after the begin gives 0, and with no begin the current time is used.
		if ((beginTime > 0) && (endTime > beginTime)) {
			item.beginDate = new Date(beginTime);
			item.duration = (int) ((endTime - beginTime) / 1000);
		} else if (beginTime > 0) {
			item.beginDate = new Date(beginTime);
			item.duration = 0;
		} else {
			item.beginDate = new Date();
			item.duration = 0;
		}
		addItem(item);
	}

	public void onError(int level, String message) {
		StatItem item = new StatItem();
		item.type = "Error";
		item.event = String.valueOf(level);
		item.label1 = message;
		item.beginDate = new Date();
		item.duration = 0;
		addItem(item);
	}

	/**
	 * Post Event Data.
	 * 
	 * @param event
	 *            Event Name.
	 * @param label1
	 *            Event tag 1.
	 * @param label2
	 *            Event tag 2.
	 * @param duration
	 *            Event Duration (in seconds).
	 */
	public void onEvent(String event, String label1, String label2, int duration) {
		StatItem item = new StatItem();
		item.type = "Event";
		item.event = event;
		item.label1 = label1;
		item.label2 = label2;
		item.beginDate = new Date();
		item.duration = duration;
		addItem(item);
	}
	
	public void onEventAllEnd(){
		// Closes every open timed event at the current time and queues them; their order follows
		// the HashMap and is not defined.
		if (eventItems.size() > 0){
			ArrayList<StatItem> list = new ArrayList<StatItem>(
					eventItems.values());
			eventItems.clear();
			for (StatItem item : list) {
				if (item.beginDate != null){
					item.duration = ((int)(System.currentTimeMillis() - item.beginDate.getTime()) / 1000);
				}
				this.addItem(item);
			}
		}
	}
	
	public void onEventBegin(int eventId, String event, String label1, String label2){
		StatItem item = new StatItem();
		item.type = "Event";
		item.event = event;
		item.label1 = label1;
		item.label2 = label2;
		item.beginDate = new Date();
		// A second begin with the same id replaces the first, which is then never posted.
		eventItems.put(eventId, item);
	}
	
	public void onEventEnd(int eventId){
		StatItem item = eventItems.remove(eventId);
		if (item != null){
			if (item.beginDate != null){
				// Milliseconds since onEventBegin, cut down to whole seconds: 90500 ms gives 90.
				item.duration = ((int)(System.currentTimeMillis() - item.beginDate.getTime()) / 1000);
			}
			this.addItem(item);
		}
	}

	@Override
	public void run() {
		for (;;) {
			postItems();
			// In realtime mode the thread sleeps until wakePost notifies it. An interrupt ends the
			// loop. A wake that came while posting posts again at once, and waiting or ending is
			// decided under wakePost's lock, so no wake is lost.
			synchronized (this) {
				if (woken) {
					woken = false;
				} else if (config.isRealtime()) {
					try {
						wait();
						woken = false;
					} catch (InterruptedException e) {
						postThread = null;
						break;
					}
				} else {
					postThread = null;
					break;
				}
			}
		}
	}
}

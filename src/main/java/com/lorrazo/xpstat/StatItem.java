package com.lorrazo.xpstat;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One queued statistic. Stat keeps these in xpsstat.dat and posts them as XML, one element each:
 * {@code <item type="Event" event="..." label1="..." label2="..." begin="2026-01-02 10:00:00" duration="5"/>}.
 * Attributes whose value is null are left out.
 */
public class StatItem implements Serializable {
	private static final long serialVersionUID = 1L;

	String type;
	String event;
	String label1;
	String label2;
	Date beginDate;
	/** Seconds. */
	int duration;

	public StatItem() {
	}

	void toXml(ByteArrayOutputStream output) {
		StringBuilder xml = new StringBuilder(128).append("<item");
		attribute(xml, "type", type);
		attribute(xml, "event", event);
		attribute(xml, "label1", label1);
		attribute(xml, "label2", label2);
		if (beginDate != null) {
			attribute(xml, "begin", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(beginDate));
		}
		attribute(xml, "duration", String.valueOf(duration));
		xml.append("/>");
		byte[] bytes = xml.toString().getBytes(StandardCharsets.UTF_8);
		output.write(bytes, 0, bytes.length);
	}

	private static void attribute(StringBuilder xml, String name, String value) {
		if (value == null) {
			return;
		}
		xml.append(' ').append(name).append("=\"");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				xml.append("&amp;");
				break;
			case '<':
				xml.append("&lt;");
				break;
			case '>':
				xml.append("&gt;");
				break;
			case '"':
				xml.append("&quot;");
				break;
			case '\'':
				xml.append("&apos;");
				break;
			case '\t':
				xml.append("&#9;");
				break;
			case '\n':
				xml.append("&#10;");
				break;
			case '\r':
				xml.append("&#13;");
				break;
			default:
				// Other control characters cannot appear in XML 1.0 at all, so they are dropped.
				if (c >= 0x20 && c != 0xFFFE && c != 0xFFFF) {
					xml.append(c);
				}
			}
		}
		xml.append('"');
	}
}

/*
 * Stand-in for the Baidu map SDK, which no package registry serves: loads the places that the
 * MKSearch stand-in searches, from the class-path resource places.txt next to this class
 * (lines "uid|name|latitude|longitude|has details"; '#' starts a comment).
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PlaceList {
	static final class Place {
		final String uid;
		final String name;
		final GeoPoint point;
		final boolean hasDetails;

		Place(String uid, String name, GeoPoint point, boolean hasDetails) {
			this.uid = uid;
			this.name = name;
			this.point = point;
			this.hasDetails = hasDetails;
		}
	}

	private static List<Place> places;

	private PlaceList() {
	}

	static synchronized List<Place> get() {
		if (places == null) {
			places = Collections.unmodifiableList(load());
		}
		return places;
	}

	private static List<Place> load() {
		InputStream in = PlaceList.class.getResourceAsStream("places.txt");
		if (in == null) {
			throw new IllegalStateException("com/baidu/mapapi/search/places.txt is not on the class path");
		}
		List<Place> list = new ArrayList<Place>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|");
				if (f.length != 5) {
					throw new IllegalStateException("places.txt: bad line: " + line);
				}
				GeoPoint point = new GeoPoint((int) Math.round(Double.parseDouble(f[2]) * 1e6),
						(int) Math.round(Double.parseDouble(f[3]) * 1e6));
				list.add(new Place(f[0], f[1], point, "1".equals(f[4])));
			}
		} catch (IOException e) {
			throw new IllegalStateException("places.txt cannot be read", e);
		}
		return list;
	}
}

/*
 * Persists string settings in a record store named Configuration, one record per key holding the
 * text key=value. Set and Get each open the store (creating it if absent), locate the key's record
 * through find, and close the store in a finally block, so no store handle outlives a call.
 */
package com.dortavex.app;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings kept across launches, one "key=value" record per key in a single record store.
 */
public class Configuration {

	private static final String STORE_NAME = "Configuration";

	public static void Set(String key, String value) throws RecordStoreException {
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			byte[] data = (key + "=" + value).getBytes();
			// find gives 0 when nothing matches, and RMS record ids start at 1, so id > 0
			// separates an update from an append.
			int id = find(store, key);
			if (id > 0) {
				store.setRecord(id, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * Returns "" for a key that was never set.
	 */
	public static String Get(String key) throws RecordStoreException {
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			int id = find(store, key);
			// Skipping key.length() + 1 characters drops the key and its "=", so record
			// "CheckADD=Yes" read with key "CheckADD" gives "Yes".
			return id > 0 ? new String(store.getRecord(id)).substring(key.length() + 1) : "";
		} finally {
			store.closeRecordStore();
		}
	}

	private static int find(RecordStore store, String key) throws RecordStoreException {
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				// Matching on the key plus "=" stops a key such as "Check" from matching the
				// record of a longer key like "CheckADD".
				if (new String(store.getRecord(id)).startsWith(key + "=")) {
					return id;
				}
			}
			return 0;
		} finally {
			records.destroy();
		}
	}

}

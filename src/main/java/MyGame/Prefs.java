package MyGame;

import javax.microedition.rms.RecordStore;

/**
 * The game's record store: text kept under a key, in record 1 of a record store of that name.
 */
public final class Prefs {

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String get(String key) {
        String value = "";
        try {
            // Each key is its own record store, created on first use, holding one record with id
            // 1.
            RecordStore store = RecordStore.openRecordStore(key, true);
            if (store.getNumRecords() > 0) {
                // Decoded with the platform default encoding, the same one getBytes uses in set.
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void set(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The first write adds the record, which takes id 1 in a new store; later writes
            // replace it.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

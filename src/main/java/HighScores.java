/*
 * Keeps a six-entry name and score table, the highest unlocked level and a 75-entry level score
 * array in MIDP record stores, one record per store. Loaders decode that record with
 * DataInputStream, and savers build it with DataOutputStream. Every load and save goes through
 * read and write, which open and close the store on each call. Exceptions are printed and
 * swallowed, so a failed load leaves the static values as they were.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The local top score table, the unlocked level and the level scores, kept in RMS.
 */
public class HighScores {

    // five top scores shown on TOP SCORE, the sixth slot takes the new entry
    static String[] names = {"", "", "", "", "", ""};
    static int[] scores = new int[6];
    static int unlockedLevel = 1;
    /**
     * The level record is read back as exactly this many ints, so its length must match what was
     * saved.
     */
    static int[] levelScores = new int[75];
    static String recordName = "CoinDozerLevels";

    static final String TABLE_STORE = "CoinDozerScores";
    static final String PROGRESS_STORE = "CoinDozerProgress";

    // loads the top score table and the unlocked level
    static void loadScores() {
        try {
            DataInputStream in = read(TABLE_STORE);
            // A null stream means the store has no record yet, so the defaults stay; a record with
            // fewer than six pairs throws partway, after the earlier slots were already
            // overwritten.
            if (in != null) {
                for (int i = 0; i < scores.length; i++) {
                    names[i] = in.readUTF();
                    scores[i] = in.readInt();
                }
            }
            in = read(PROGRESS_STORE);
            if (in != null) {
                unlockedLevel = in.readInt();
            }
        } catch (Exception e) {
            System.out.println("loadScores " + e);
        }
    }

    static void saveScores(String[] names, int[] scores) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < scores.length; i++) {
                // Null names are written as an empty string, since writeUTF cannot take null.
                out.writeUTF(names[i] == null ? "" : names[i]);
                out.writeInt(scores[i]);
            }
            write(TABLE_STORE, bytes.toByteArray());
        } catch (Exception e) {
            System.out.println("saveScores " + e);
        }
    }

    // highest score first, each name moving with its score; equal scores keep their order
    static void sortScores(int[] scores, String[] names) {
        for (int i = 1; i < scores.length; i++) {
            int score = scores[i];
            String name = names[i];
            int j = i - 1;
            // For example, with {5, 9}, at i=1 the score 9 beats 5, so 5 shifts right and the
            // result is {9, 5}; the strict comparison stops at an equal score.
            while (j >= 0 && scores[j] < score) {
                scores[j + 1] = scores[j];
                names[j + 1] = names[j];
                j--;
            }
            scores[j + 1] = score;
            names[j + 1] = name;
        }
    }

    static void saveProgress() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DataOutputStream(bytes).writeInt(unlockedLevel);
            write(PROGRESS_STORE, bytes.toByteArray());
        } catch (Exception e) {
            System.out.println("saveProgress " + e);
        }
    }

    /**
     * Fills the caller's array in place with levelScores.length ints from the named store.
     */
    static void loadScores(String recordName, int[] levelScores) {
        try {
            DataInputStream in = read(recordName);
            if (in != null) {
                for (int i = 0; i < levelScores.length; i++) {
                    levelScores[i] = in.readInt();
                }
            }
        } catch (Exception e) {
            System.out.println("loadScores " + e);
        }
    }

    static void saveScores(String recordName, int[] levelScores) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < levelScores.length; i++) {
                out.writeInt(levelScores[i]);
            }
            write(recordName, bytes.toByteArray());
        } catch (Exception e) {
            System.out.println("saveScores " + e);
        }
    }

    // the first record of the store, or null when there is none yet
    static DataInputStream read(String store) throws Exception {
        // Passing true creates a missing store, so a first run gets null instead of an exception.
        RecordStore rs = RecordStore.openRecordStore(store, true);
        try {
            if (rs.getNumRecords() == 0) {
                return null;
            }
            // getRecord returns a copy of the bytes, so the stream stays readable after finally
            // closes the store.
            return new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        } finally {
            rs.closeRecordStore();
        }
    }

    static void write(String store, byte[] data) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, true);
        try {
            // A fresh store gives the first added record ID 1, which later writes overwrite, so
            // each store holds one record.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }
}

/*
 * Holds settings shared by all screens in static fields: the get-more-games link from the
 * application properties, the difficulty, and the cleared flags. load reads and save writes record
 * 1 of the "settings" store as the difficulty digit followed by the flags.
 */
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class GameSettings
{
	// get more games, from the JAD
	public static boolean gmgAvailable = false;

	public static String gmgTitle, gmgUrl;

	// 0 novice, 1 expert, 2 time limit
	public static int difficulty = 0;

	// a flag a question, '1' when cleared
	public static StringBuffer cleared = new StringBuffer();

	public static void load(MIDlet midlet)
	{
		gmgUrl = midlet.getAppProperty("GMG-URL");
		gmgTitle = midlet.getAppProperty("GMG-Title");
		gmgAvailable = gmgUrl != null;

		try
		{
			RecordStore rs = RecordStore.openRecordStore("settings", true);
			if (rs.getNumRecords() > 0)
			{
				String s = new String(rs.getRecord(1));
				difficulty = s.charAt(0) - '0';
				cleared = new StringBuffer(s.substring(1));
			}
			rs.closeRecordStore();
		} catch (Exception ex)
		{
		}
	}

	public static void save()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore("settings", true);
			// For example, difficulty 2 with flags "10" becomes the bytes of "210", and load
			// splits that back at its first character.
			byte[] data = (difficulty + cleared.toString()).getBytes();
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception ex)
		{
		}
	}
}

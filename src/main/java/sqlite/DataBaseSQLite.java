package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The game's database: the file shipped in the assets is copied into the app's database folder on
 * the first start and read from there. Its user_version equals VERSION, so onCreate never runs.
 */
public class DataBaseSQLite extends SQLiteOpenHelper {

	public static final String DB_NAME = "spelling.db";
	private static final int VERSION = 1;
	private final Context context;

	public DataBaseSQLite(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	public void createDataBase() throws IOException {
		File destino = context.getDatabasePath(DB_NAME);
		if (destino.exists()) {
			return;
		}
		destino.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME)) {
			Files.copy(in, destino.toPath());
		} catch (IOException e) {
			// A partial copy would pass for the database on the next start.
			destino.delete();
			throw e;
		}
	}

	public SQLiteDatabase openDataBase() {
		return getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

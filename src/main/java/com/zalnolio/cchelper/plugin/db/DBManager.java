/*
 * Stores entity objects in a local SQLite database by reflection. Each entity class maps to a
 * table named by its simple class name, with one column per non-static, non-synthetic declared
 * field. init must run first so that database() has a helper. setDBConfig then creates a class's
 * table. The inner DBProxy writes entities through toValues and rebuilds them in find through
 * read. Primitive int, long and boolean fields become INTEGER columns and every other type becomes
 * TEXT, so enums are stored by name and other objects by toString().
 */
package com.zalnolio.cchelper.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnolio.cchelper.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库: 每个配置的实体类一张表 (表名为类名), 列名即字段名, 字段 id 为主键。
 * init 之前读写都不做任何事, find 返回 null。
 */
public class DBManager {
	private static final String DB_NAME = "cchelper.db";
	private static final int DB_VERSION = 1;
	/**
	 * Created lazily in getInstance under the class lock.
	 */
	private static DBManager instance;
	/**
	 * Stays null until init. While it is null, database() returns null and every read and write
	 * returns early.
	 */
	private SQLiteOpenHelper helper;
	/**
	 * An inner-class instance, so its methods reach this manager's database().
	 */
	private final DBProxy proxy = new DBProxy();

	private DBManager() {
	}

	public static synchronized DBManager getInstance() {
		if (instance == null) {
			instance = new DBManager();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		// The application context is passed so the helper does not hold on to an Activity. Tables
		// come only from setDBConfig, so onCreate is left empty.
		helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * 为实体类建表 (已有则保留)
	 */
	public synchronized void setDBConfig(Class<?> cls) {
		SQLiteDatabase db = database();
		if (db == null) {
			return;
		}
		// Example: a class Note with fields long id, String text and boolean done gives "CREATE
		// TABLE IF NOT EXISTS Note (id INTEGER, PRIMARY KEY..." in the form "id INTEGER PRIMARY
		// KEY, text TEXT, done INTEGER". An existing table is kept as it is, so fields added to
		// the class later get no column.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
		List<Field> fields = columns(cls);
		for (int i = 0; i < fields.size(); i++) {
			Field f = fields.get(i);
			Class<?> t = f.getType();
			sql.append(i > 0 ? ", " : "").append(f.getName());
			// Only primitive int, long and boolean get INTEGER. Boxed types and every other type
			// get TEXT.
			sql.append(t == int.class || t == long.class || t == boolean.class ? " INTEGER" : " TEXT");
			// Only a field named exactly "id" becomes the primary key. insert's replace and update
			// both match rows on it.
			if ("id".equals(f.getName())) {
				sql.append(" PRIMARY KEY");
			}
		}
		db.execSQL(sql.append(")").toString());
	}

	public DBProxy getDBProxy() {
		return proxy;
	}

	private synchronized SQLiteDatabase database() {
		// getWritableDatabase opens or creates the database file on the first call.
		return helper == null ? null : helper.getWritableDatabase();
	}

	private static List<Field> columns(Class<?> cls) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : cls.getDeclaredFields()) {
			// Static and synthetic fields are skipped, so only instance state becomes columns.
			// setAccessible lets toValues and find read and write private fields.
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * 增改查。notify 表示是否需要通知数据变化, 目前没有监听者, 不起作用。
	 */
	public class DBProxy {

		/**
		 * 插入一行, id 相同则替换
		 */
		public void insert(Object entity, boolean notify) {
			SQLiteDatabase db = database();
			if (db == null || entity == null) {
				return;
			}
			// The table name comes from the runtime class, so a subclass instance goes to the
			// subclass's table. With CONFLICT_REPLACE, a row with the same primary key is
			// replaced.
			db.insertWithOnConflict(entity.getClass().getSimpleName(), null, toValues(entity),
					SQLiteDatabase.CONFLICT_REPLACE);
		}

		/**
		 * 按 id 更新一行
		 */
		public void update(Object entity, boolean notify) {
			SQLiteDatabase db = database();
			if (db == null || entity == null) {
				return;
			}
			ContentValues values = toValues(entity);
			// The row is matched by the entity's id as text. If no row has that id, nothing
			// changes; unlike insert, no row is added.
			db.update(entity.getClass().getSimpleName(), values, "id=?",
					new String[] { values.getAsString("id") });
		}

		/**
		 * limit 为 SQLite 的 "offset,count" 或 "count"
		 */
		public <T> List<T> find(Class<T> cls, String selection, String[] selectionArgs, String orderBy,
				String limit) {
			SQLiteDatabase db = database();
			if (db == null) {
				return null;
			}
			List<T> list = new ArrayList<T>();
			// Passing null columns selects all columns.
			Cursor cursor = db.query(cls.getSimpleName(), null, selection, selectionArgs, null, null, orderBy, limit);
			try {
				List<Field> fields = columns(cls);
				while (cursor.moveToNext()) {
					// Needs an accessible no-argument constructor. Any exception, here or in
					// f.set, is logged and the rows built so far are returned.
					T item = cls.newInstance();
					for (Field f : fields) {
						int index = cursor.getColumnIndex(f.getName());
						// A column missing from the table, or a NULL value, leaves the field at
						// its constructor default.
						if (index >= 0 && !cursor.isNull(index)) {
							f.set(item, read(cursor, index, f.getType()));
						}
					}
					list.add(item);
				}
			} catch (Exception e) {
				Logger.e("DBManager find " + e);
			} finally {
				cursor.close();
			}
			return list;
		}
	}

	/**
	 * Boolean becomes 1 or 0, Integer and Long become a long, an Enum becomes its name(), a null
	 * value becomes NULL, and anything else becomes its toString(). If a field cannot be read, the
	 * values collected so far are returned.
	 */
	private static ContentValues toValues(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(entity.getClass())) {
				Object v = f.get(entity);
				String name = f.getName();
				if (v == null) {
					values.putNull(name);
				} else if (v instanceof Boolean) {
					values.put(name, (Boolean) v ? 1 : 0);
				} else if (v instanceof Integer || v instanceof Long) {
					values.put(name, ((Number) v).longValue());
				} else if (v instanceof Enum) {
					values.put(name, ((Enum<?>) v).name());
				} else {
					values.put(name, v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			Logger.e("DBManager values " + e);
		}
		return values;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class) {
			return cursor.getInt(index);
		} else if (type == long.class) {
			return cursor.getLong(index);
		} else if (type == boolean.class) {
			return cursor.getInt(index) != 0;
		} else if (type.isEnum()) {
			return Enum.valueOf((Class<Enum>) type, cursor.getString(index));
		}
		return cursor.getString(index);
	}
}

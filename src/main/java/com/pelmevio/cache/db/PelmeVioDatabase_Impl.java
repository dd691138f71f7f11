/*
 * Implements the app database on Room's open helper for a single Users table at schema version 4.
 * On first open, createAllTables builds the table and stores an identity hash. On every open,
 * onValidateSchema compares the real table with the expected column set. onOpen keeps the database
 * handle and starts the invalidation tracker, which watches only Users. Registered callbacks hear
 * of create, open and destructive migration. clearAllTables empties Users and then reclaims space.
 * userDao lazily creates one DAO that is shared across threads.
 */
package com.pelmevio.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.UserDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelmeVioDatabase_Impl extends PelmeVioDatabase {
    // volatile, so a DAO published by one thread is fully visible to others reading outside the
    // lock in userDao.
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version. The hash passed at the end is compared with the one stored in
        // room_master_table, so a schema change without a matching hash is detected on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL flags here must agree with the notNull arguments in
                // onValidateSchema, or every open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `photo` TEXT, `firstName` TEXT, `lastName` TEXT, `birthdate` TEXT, `gender` TEXT, `weight` REAL, `weightPrivate` INTEGER, `height` REAL, `metrics` TEXT, `isMe` INTEGER NOT NULL, `messagesIndex` TEXT NOT NULL, `bmi` REAL NOT NULL, `source` TEXT NOT NULL, `createdAt` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps a single row holding the identity hash; REPLACE overwrites any earlier
                // hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2607ca53f0d769ddc997f3e05fef45c3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the table is dropped, and each registered
                // callback is told so it can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `Users`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker and the callbacks run, since both may
                // need the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migrations run so they cannot fire on
                // half-migrated tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 17 is the number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(17);
                // The arguments are the name, type, notNull, primary-key position and default
                // value; only id has position 1, and every other column has 0, so id alone is the
                // key.
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("birthdate", new TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("weightPrivate", new TableInfo.Column("weightPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("height", new TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("metrics", new TableInfo.Column("metrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("messagesIndex", new TableInfo.Column("messagesIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("bmi", new TableInfo.Column("bmi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "Users");
                // Any difference in a column's name, type, nullability or key position fails
                // validation. The message lists both schemas so the mismatch can be found.
                if (! _infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "Users(model.user.UserEntity).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2607ca53f0d769ddc997f3e05fef45c3");
        // The helper opens the file named in the configuration and routes its lifecycle into the
        // RoomOpenHelper callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so changes to Users are the only invalidations observers
        // receive.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Users");
    }

    @Override
    public void clearAllTables() {
        // Deleting on the main thread throws here unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Users`");
            // Without this mark, endTransaction rolls the delete back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the write-ahead log is flushed
            // into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check inside synchronized stops two threads from each creating a DAO.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    // Built once with this database and reused by every later call.
                    _userDao = new app.cache.user.UserDao(this);
                }
                return _userDao;
            }
        }
    }
}

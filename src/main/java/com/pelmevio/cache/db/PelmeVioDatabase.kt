/*
 * Declares a Room database that exposes the user DAO, along with a schema migration from version 3
 * to 4 that adds a createdAt column to Users if that column is missing.
 */
package com.pelmevio.cache.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.UserDao

abstract class PelmeVioDatabase : persistence.Database() {

    companion object {
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query("SELECT * FROM Users")

                // The cursor is used only to read column names, and use closes it. An index of -1
                // means the column is absent.
                val partnerIdCheck = cursor.use { it.getColumnIndex("createdAt") }
                if (partnerIdCheck == -1) {
                    database.execSQL("ALTER TABLE Users ADD COLUMN createdAt TEXT")
                }
            }
        }
    }

    abstract fun userDao(): UserDao
}

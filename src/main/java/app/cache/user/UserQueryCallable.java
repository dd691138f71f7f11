/*
 * Runs the current-user query from UserDao and turns its first row into a UserEntity. Column
 * positions are looked up by name once, then each field is read with the typed getter. Nullable
 * numbers and the three-state weightPrivate are checked for NULL first. The messagesIndex column
 * holds JSON and is parsed back into a MessageIndexes object. An empty result raises an exception
 * instead of returning null, and the cursor is closed on every path.
 */
package app.cache.user;

import app.animation.CollectionJoiner;

import android.database.Cursor;

import data.messages.MessageIndexes;

import kotlin.jvm.internal.Intrinsics;

import json.JsonSerializer;

import java.util.concurrent.Callable;

import model.user.UserEntity;

import persistence.Query;

public class UserQueryCallable implements Callable<Object> {
    public final Query query;
    public final UserDao dao;

    public UserQueryCallable(UserDao dao, Query query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Looking columns up by name keeps the mapping correct whatever order SELECT * returns
            // them in.
            int indexId = CollectionJoiner.columnIndex(cursor, "id");
            int indexEmail = CollectionJoiner.columnIndex(cursor, "email");
            int indexConfirmed = CollectionJoiner.columnIndex(cursor, "confirmed");
            int indexPhoto = CollectionJoiner.columnIndex(cursor, "photo");
            int indexFirstName = CollectionJoiner.columnIndex(cursor, "firstName");
            int indexLastName = CollectionJoiner.columnIndex(cursor, "lastName");
            int indexBirthdate = CollectionJoiner.columnIndex(cursor, "birthdate");
            int indexGender = CollectionJoiner.columnIndex(cursor, "gender");
            int indexWeight = CollectionJoiner.columnIndex(cursor, "weight");
            int indexWeightPrivate = CollectionJoiner.columnIndex(cursor, "weightPrivate");
            int indexHeight = CollectionJoiner.columnIndex(cursor, "height");
            int indexMetrics = CollectionJoiner.columnIndex(cursor, "metrics");
            int indexIsMe = CollectionJoiner.columnIndex(cursor, "isMe");
            int indexMessagesIndex = CollectionJoiner.columnIndex(cursor, "messagesIndex");
            int indexBmi = CollectionJoiner.columnIndex(cursor, "bmi");
            int indexSource = CollectionJoiner.columnIndex(cursor, "source");
            int indexCreatedAt = CollectionJoiner.columnIndex(cursor, "createdAt");
            UserEntity resultUser = null;
            // Only the first row is read; an empty cursor leaves resultUser null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(indexId);
                String email = cursor.getString(indexEmail);
                boolean confirmed = cursor.getInt(indexConfirmed) != 0;
                String photo = cursor.getString(indexPhoto);
                String firstName = cursor.getString(indexFirstName);
                String lastName = cursor.getString(indexLastName);
                String birthdate = cursor.getString(indexBirthdate);
                String gender = cursor.getString(indexGender);
                Float weight;
                // isNull is checked first so a missing weight stays null rather than being read as
                // a number.
                if (cursor.isNull(indexWeight)) {
                    weight = null;
                } else {
                    weight = Float.valueOf(cursor.getFloat(indexWeight));
                }

                Boolean weightPrivate;
                if (cursor.isNull(indexWeightPrivate)) {
                    weightPrivate = null;
                } else {
                    // 0 reads back as false and any other number as true, matching the 1/0/NULL
                    // written by UserInsertAdapter.
                    weightPrivate = cursor.getInt(indexWeightPrivate) != 0;
                }

                Float height;
                if (cursor.isNull(indexHeight)) {
                    height = null;
                } else {
                    height = Float.valueOf(cursor.getFloat(indexHeight));
                }

                String metrics = cursor.getString(indexMetrics);
                int isMe = cursor.getInt(indexIsMe);
                String str = cursor.getString(indexMessagesIndex);

                this.dao.writeLock.getClass();
                // If the messagesIndex column is NULL this check throws, so a row without indexes
                // cannot be loaded.
                Intrinsics.checkNotNullParameter(str, "str");
                Object messagesIndexObj = new JsonSerializer().fromJson(MessageIndexes.class, str);
                Intrinsics.checkNotNullExpressionValue(messagesIndexObj, "Gson().fromJson(str, MessagesIndexes::class.java)");

                float bmi = cursor.getFloat(indexBmi);
                String source = cursor.getString(indexSource);
                String createdAt = cursor.getString(indexCreatedAt);

                resultUser = new UserEntity(
                        id, email, confirmed, photo, firstName, lastName, birthdate, gender, weight, weightPrivate, height, metrics, isMe,
                        (MessageIndexes) messagesIndexObj, bmi, source, createdAt
                );
            }

            if (resultUser != null) {
                return resultUser;
            }
            // Reached only when no row came back; the message carries the SQL text to show which
            // query was empty.
            throw new persistence.EmptyResultException("Query returned empty result set: " + this.query.sql);
        } finally {
            // Runs on both the return path and the throw path.
            cursor.close();
        }
    }
}

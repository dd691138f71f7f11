/*
 * Writes a UserEntity into the Users table with an insert-or-replace statement, so a row that
 * conflicts with the new one is overwritten rather than failing. bind fills the seventeen
 * placeholders in the exact column order of createQuery, so adding or moving a column means
 * changing both together. Nullable fields become SQL NULL, booleans become 1 or 0, and the message
 * indexes are stored as a JSON string.
 */
package app.cache.user;

import com.pelmevio.cache.db.PelmeVioDatabase;

import data.messages.MessageIndexes;

import kotlin.jvm.internal.Intrinsics;

import json.JsonSerializer;

import model.user.UserEntity;

import persistence.InsertAdapter;

import storage.BoundStatement;

public class UserInsertAdapter extends InsertAdapter {
    public final UserDao dao;

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Users` (`id`,`email`,`confirmed`,`photo`,`firstName`,`lastName`,`birthdate`,`gender`,`weight`,`weightPrivate`,`height`,`metrics`,`isMe`,`messagesIndex`,`bmi`,`source`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public UserInsertAdapter(UserDao dao, PelmeVioDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(BoundStatement statement, Object o) {
        UserEntity entity = (UserEntity) o;
        // Placeholders are 1-based; id, confirmed, isMe, messagesIndex and bmi are always bound
        // with a value, never NULL.
        statement.bindLong(1, entity.userId);

        if (entity.email == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.email);
        }
        statement.bindLong(3, entity.confirmed ? 1L : 0L);

        if (entity.photo == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.photo);
        }

        if (entity.firstName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.firstName);
        }

        if (entity.lastName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.lastName);
        }

        if (entity.birthDate == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.birthDate);
        }

        if (entity.gender == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.gender);
        }

        if (entity.weight == null) {
            statement.bindNull(9);
        } else {
            statement.bindReal(9, entity.weight.floatValue());
        }

        // weightPrivate is a nullable Boolean, so it has three stored states: NULL, 1 for true and
        // 0 for false.
        Integer weightInt = null;
        if (entity.weightPrivate != null) {
            weightInt = entity.weightPrivate ? 1 : 0;
        }
        if (weightInt == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, weightInt.intValue());
        }

        if (entity.height == null) {
            statement.bindNull(11);
        } else {
            statement.bindReal(11, entity.height.floatValue());
        }

        if (entity.metrics == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.metrics);
        }

        statement.bindLong(13, entity.isMe);
        this.dao.writeLock.getClass();
        MessageIndexes messagesIndexes = entity.messagesIndexes;
        // A null messagesIndexes throws here before anything is serialized, so every entity
        // inserted must carry one.
        Intrinsics.checkNotNullParameter(messagesIndexes, "messagesIndexes");
        String serialized = new JsonSerializer().toJson(messagesIndexes);
        Intrinsics.checkNotNullExpressionValue(serialized, "Gson().toJson(messagesIndexes)");
        statement.bindString(14, serialized);
        // bmi is a primitive float and is stored as given, with no NULL case.
        statement.bindReal(15, entity.bmi);

        if (entity.source == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.source);
        }

        if (entity.createdAt == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.createdAt);
        }
    }
}

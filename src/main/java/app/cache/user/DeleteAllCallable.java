/*
 * Deletes every row of the Users table when called, as the body of the Completable built by
 * UserDao.deleteAll. It borrows the DAO's shared delete statement and runs it inside a
 * transaction. It returns null because there is no result.
 */
package app.cache.user;

import storage.BoundStatement;

import java.util.concurrent.Callable;

import persistence.Database;
import persistence.SharedStatement;

public class DeleteAllCallable implements Callable<Object> {
    public final UserDao dao;

    public DeleteAllCallable(UserDao dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        UserDao userDao = this.dao;
        SharedStatement stmtHandler = userDao.deleteAdapter;
        BoundStatement stmt = stmtHandler.acquire();
        Database writableDb = userDao.database;
        writableDb.beginTransaction();
        try {
            stmt.execute();
            writableDb.setTransactionSuccessful();
        } finally {
            // Both steps sit in finally, so the transaction is closed and the statement handed
            // back even when execute throws; success is marked only after execute returns.
            writableDb.endTransaction();
            stmtHandler.release(stmt);
        }
        return null;
    }
}

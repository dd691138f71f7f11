/*
 * Reads, inserts and clears cached user rows over one database. The constructor builds an insert
 * adapter and a delete statement on the same database that the transactions here and in
 * DeleteAllCallable use. Reads and deletes are returned as deferred Rx types whose work lives in
 * separate callables, while insert runs at once on the calling thread.
 */
package app.cache.user;

import io.reactivex.Completable;

import com.pelmevio.cache.db.PelmeVioDatabase;

import controller.ViewController;

import dao.BaseUserDao;

import model.user.UserEntity;

import persistence.CallableSource;
import persistence.Database;
import persistence.Query;

import io.reactivex.Single;

public class UserDao extends BaseUserDao {
    public final ViewController writeLock;
    public final DeleteAllUsersQuery deleteAdapter;
    public final Database database;
    public final UserInsertAdapter insertAdapter;

    public UserDao(PelmeVioDatabase db) {
        this.writeLock = new ViewController(1);
        this.database = db;
        this.insertAdapter = new UserInsertAdapter(this, db);
        this.deleteAdapter = new DeleteAllUsersQuery(db);
    }

    @Override
    public Single getCurrentUser() {
        // The query takes no bound arguments, hence the 0; LIMIT 1 keeps at most one row flagged
        // as the current user.
        UserQueryCallable callable = new UserQueryCallable(this, Query.acquire(0, "SELECT * from Users WHERE isMe = 1 LIMIT 1"));
        CallableSource flow = new CallableSource(callable);
        return Single.create(flow);
    }

    @Override
    public Completable deleteAll() {
        DeleteAllCallable callable = new DeleteAllCallable(this);
        // fromCallable defers the delete until subscription and runs it again on each subscribe.
        return Completable.fromCallable(callable);
    }

    @Override
    public void insert(UserEntity user) {
        Database db = this.database;
        db.checkAccess();
        db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction closes a
        // transaction never marked successful.
        try {
            this.insertAdapter.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

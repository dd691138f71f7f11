/*
 * Supplies the shared statement that empties the Users table, bound to the given database.
 */
package app.cache.user;

import com.pelmevio.cache.db.PelmeVioDatabase;

import persistence.SharedStatement;

public class DeleteAllUsersQuery extends SharedStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM Users";
    }

    public DeleteAllUsersQuery(PelmeVioDatabase db) {
        super(db);
    }
}

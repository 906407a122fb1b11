package app.raldetix;

import app.crashlytics.SqlStatement;

import query.SqlQuery;

/**
 * Stand-in for a Room/sqlite query binding (R8-merged): prepares a statement and binds arguments.
 */
public interface SqlBinding {
    SqlStatement prepareStatement(SqlQuery compileOption);

    void bindArgs(BindTarget bindTarget);
}

package app.crashlytics;

import query.SqlQuery;

/**
 * Stand-in for an R8-merged statement factory: create() makes a statement that bind() fills with
 * its SQL and compile option.
 */
public final class SqlStatement {
    public String sql;
    public SqlQuery compileOption;

    public SqlStatement create() {
        return new SqlStatement();
    }

    public void bind(String sql, SqlQuery compileOption) {
        this.sql = sql;
        this.compileOption = compileOption;
    }
}

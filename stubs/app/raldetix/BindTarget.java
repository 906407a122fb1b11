package app.raldetix;

/**
 * Stand-in for the program that SqlBinding.bindArgs binds to (StatementBinder uses it as a
 * SupportSQLiteProgram).
 */
public interface BindTarget {
}

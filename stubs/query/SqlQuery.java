package query;

/**
 * Stand-in for the compile option a statement is bound with (type only).
 */
public interface SqlQuery {
}

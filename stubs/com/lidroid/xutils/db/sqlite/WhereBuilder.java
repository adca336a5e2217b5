// Stand-in for xUtils 2's WhereBuilder (com.lidroid.xutils.db.sqlite): a WHERE clause of column conditions whose values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** WhereBuilder.b("a", "=", 1).and("b", "<", 2).or("c", "=", "x") gives a = ? AND b < ? OR c = ?. */
public class WhereBuilder {

    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "LIKE");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        append("AND", columnName, op, value);
        return this;
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        append("OR", columnName, op, value);
        return this;
    }

    /** Adds another builder's conditions in brackets. */
    WhereBuilder and(WhereBuilder where) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('(').append(where.sql).append(')');
        args.addAll(where.args);
        return this;
    }

    private void append(String conjunction, String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("Unsupported operator: " + op);
        }
        if (conjunction != null && sql.length() > 0) {
            sql.append(' ').append(conjunction).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        if (value == null && (operator.equals("=") || operator.equals("!=") || operator.equals("<>"))) {
            sql.append(operator.equals("=") ? " IS NULL" : " IS NOT NULL");
            return;
        }
        sql.append(' ').append(operator).append(" ?");
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else {
            args.add(String.valueOf(value));
        }
    }

    /** The clause with ? for each value. */
    @Override
    public String toString() {
        return sql.toString();
    }

    /** The values, in the order of the ? in the clause. */
    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}

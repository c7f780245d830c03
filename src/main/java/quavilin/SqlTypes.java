/*
 * Detects at class load whether java.sql is available. If it is, the static date, time and
 * timestamp mappings and handlers are filled; otherwise every one of them is null. Callers must
 * check sqlAvailable before using any of them.
 */
package quavilin;

import handlers.TypeHandler;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypes {
    public final static boolean sqlAvailable;
    public static SqlTypeMapping dateMapping;
    public static SqlTypeMapping timestampMapping;
    public static TypeHandler dateType;
    public static TypeHandler timeType;
    public static TypeHandler timestampType;

    static {
        // java.sql is not present on every runtime
        boolean sqlAvail;
        try {
            // Loading by name turns a missing java.sql.Date into a caught ClassNotFoundException
            // and a false flag.
            Class.forName("java.sql.Date");
            sqlAvail = true;
        } catch (ClassNotFoundException ignore) {
            sqlAvail = false;
        }
        sqlAvailable = sqlAvail;
        if (sqlAvailable) {
            dateMapping = new SqlTypeMapping(0, Date.class);
            timestampMapping = new SqlTypeMapping(1, Timestamp.class);
            dateType = SqlTypeHandlers.DATE;
            timeType = SqlTypeHandlers.TIME;
            timestampType = SqlTypeHandlers.TIMESTAMP;
        } else {
            dateMapping = null;
            timestampMapping = null;
            dateType = null;
            timeType = null;
            timestampType = null;
        }
    }
}

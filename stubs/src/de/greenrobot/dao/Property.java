/*
 * Stand-in for greenDAO's pre-1.3 API (the served 1.3.7 moved DaoConfig away, so it does not fit
 * SearchWordDao): one mapped column.
 */
package de.greenrobot.dao;

public class Property {

	public final int ordinal;
	public final Class<?> type;
	public final String name;
	public final boolean primaryKey;
	public final String columnName;

	public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
		this.ordinal = ordinal;
		this.type = type;
		this.name = name;
		this.primaryKey = primaryKey;
		this.columnName = columnName;
	}
}

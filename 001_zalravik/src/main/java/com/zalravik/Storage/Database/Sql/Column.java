/*
 * A column's name and SQL type, which DatabaseSQL joins as "name type" when it creates a table.
 */
package com.zalravik.Storage.Database.Sql;

public class Column {

	private String name;
	private String type;

	public Column(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

}

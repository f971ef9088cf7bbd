/*
 * Holds one table's name and its rows as an ordered in-memory list, which DatabaseSQL fills when
 * it reads the table and walks when it saves it; nothing here touches the database itself.
 */
package com.zalravik.Storage.Database.Sql;

import com.zalravik.Storage.Database.Utils.Collection;
import com.zalravik.Storage.Database.Utils.DatabaseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The rows of one table as held in memory; DatabaseSQL.updateCollection writes them back.
 */
public class CollectionSQL implements Collection {

	private String name;
	private List<DatabaseObject> objects = new ArrayList<>();

	public CollectionSQL(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<DatabaseObject> getObjects() {
		// This is the list itself, not a copy, and DatabaseSQL.read clears and refills it through
		// this getter.
		return objects;
	}

	@Override
	public void addObject(DatabaseObject databaseObject) {
		objects.add(databaseObject);
	}

	@Override
	public void removeObject(DatabaseObject databaseObject) {
		objects.remove(databaseObject);
	}

	/**
	 * The first row that matches, or null.
	 */
	public DatabaseObject getObjectBy(Predicate<DatabaseObject> filter) {
		// Rows are tested in list order, so when several match, the earliest one is returned.
		for (DatabaseObject object : objects) {
			if (filter.test(object))
				return object;
		}
		return null;
	}

}

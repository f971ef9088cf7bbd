/*
 * Maps SQL tables onto in-memory collections. getCollection and getCollections read the rows into
 * CollectionSQL objects and register them by name; push writes every registered one back through
 * updateCollection, and pull reads them all again. Each piece of work opens its own connection
 * through ConnectionSQL.connect, and its failures come back as DatabaseException, which most
 * methods log rather than pass on.
 */
package com.zalravik.Storage.Database.Sql;

import com.zalravik.Main;
import com.zalravik.Storage.Database.Database;
import com.zalravik.Storage.Database.Utils.DatabaseException;
import com.zalravik.Storage.Database.Utils.DatabaseObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Tables as collections. Rows are read into memory when a table is opened and written back by
 * updateCollection; table and column names come from the plugin, every value goes in as a
 * statement parameter.
 */
public class DatabaseSQL implements Database<CollectionSQL> {

	private ConnectionSQL connection;
	/**
	 * The tables opened or made so far, for push and pull.
	 */
	private Map<String, CollectionSQL> collections = new LinkedHashMap<>();

	public DatabaseSQL(ConnectionSQL connection) {
		this.connection = connection;
	}

	/**
	 * The table's rows, or null when there is no such table (or it cannot be read).
	 */
	@Override
	public CollectionSQL getCollection(String name) {
		// Each call makes a new collection, so reading a table twice replaces the registered one,
		// and push then writes only the newer object.
		CollectionSQL collection = new CollectionSQL(name);
		try {
			read(collection);
		} catch (DatabaseException e) {
			return null;
		}
		collections.put(name, collection);
		return collection;
	}

	@Override
	public List<CollectionSQL> getCollections() {
		List<String> names = new ArrayList<>();
		try {
			connection.connect(sql -> {
				// Only the connection's catalog, any table name ("%") and the TABLE type are
				// listed, so views are left out.
				try (ResultSet tables = sql.getMetaData().getTables(sql.getCatalog(), null, "%", new String[] {"TABLE"})) {
					while (tables.next())
						names.add(tables.getString("TABLE_NAME"));
				}
			});
		} catch (DatabaseException e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while listing the tables.", e);
		}
		List<CollectionSQL> list = new ArrayList<>();
		for (String name : names) {
			// Every listed table is read and registered, so a later push rewrites all of them.
			CollectionSQL collection = getCollection(name);
			if (collection != null)
				list.add(collection);
		}
		return list;
	}

	/**
	 * An SQL table cannot be made without columns; createCollection(name, columns) makes one.
	 */
	@Override
	public CollectionSQL createCollection(String name) {
		throw new UnsupportedOperationException("An SQL table needs its columns.");
	}

	public CollectionSQL createCollection(String name, Column... columns) throws DatabaseException {
		// For example, columns uuid VARCHAR(36) and balance DOUBLE give "CREATE TABLE name (uuid
		// VARCHAR(36), balance DOUBLE)"; a comma goes before every column except the first.
		StringBuilder create = new StringBuilder("CREATE TABLE " + name + " (");
		for (int x = 0; x < columns.length; x++) {
			create.append(x == 0 ? "" : ", ").append(columns[x].getName()).append(' ').append(columns[x].getType());
		}
		// If the statement fails, the exception is passed on and nothing is registered.
		execute(create.append(')').toString());
		CollectionSQL collection = new CollectionSQL(name);
		collections.put(name, collection);
		return collection;
	}

	@Override
	public void removeCollection(String name) {
		try {
			execute("DROP TABLE " + name);
			// This is reached only when the drop succeeded, so a failed drop keeps the collection
			// in the set that push writes.
			collections.remove(name);
		} catch (DatabaseException e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while removing the " + name + " table.", e);
		}
	}

	@Override
	public void push() {
		// Each table is saved in its own transaction; a table that fails is logged, and the others
		// are still written.
		for (CollectionSQL collection : collections.values())
			updateCollection(collection);
	}

	@Override
	public void pull() {
		for (CollectionSQL collection : collections.values()) {
			try {
				read(collection);
			} catch (DatabaseException e) {
				Main.getDebugLogger().log(Level.SEVERE, "An error occurred while reading the " + collection.getName() + " table.", e);
			}
		}
	}

	/**
	 * Afterwards the table holds exactly the collection's rows. They are all written again in
	 * one transaction, so a save that fails leaves the table as it was.
	 */
	public synchronized void updateCollection(CollectionSQL collection) {
		try {
			connection.connect(sql -> {
				// Without this, the DELETE would commit on its own, and a failed insert would
				// leave the table empty.
				sql.setAutoCommit(false);
				try (Statement statement = sql.createStatement()) {
					statement.executeUpdate("DELETE FROM " + collection.getName());
					for (DatabaseObject object : collection.getObjects())
						insert(sql, collection.getName(), object.serialize());
					sql.commit();
				} catch (SQLException e) {
					// The exception is rethrown after the rollback so that connect wraps it and
					// the failure is logged below.
					sql.rollback();
					throw e;
				}
			});
		} catch (DatabaseException e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while saving the " + collection.getName() + " table.", e);
		}
	}

	private void insert(Connection sql, String table, Map<String, Object> values) throws SQLException {
		// One placeholder per value; for example, three values give "?, ?, ?".
		String marks = String.join(", ", Collections.nCopies(values.size(), "?"));
		// The keySet and values of the same map iterate in the same order, so names and parameters
		// line up: {uuid=a, balance=1.5} gives "(uuid, balance) VALUES (?, ?)" bound with a, then
		// 1.5.
		try (PreparedStatement statement = sql.prepareStatement("INSERT INTO " + table + " (" + String.join(", ", values.keySet()) + ") VALUES (" + marks + ")")) {
			int x = 1;
			for (Object value : values.values())
				statement.setObject(x++, value);
			statement.executeUpdate();
		}
	}

	private void read(CollectionSQL collection) throws DatabaseException {
		List<DatabaseObject> rows = new ArrayList<>();
		connection.connect(sql -> {
			try (Statement statement = sql.createStatement(); ResultSet result = statement.executeQuery("SELECT * FROM " + collection.getName())) {
				ResultSetMetaData columns = result.getMetaData();
				while (result.next()) {
					DatabaseObject object = new DatabaseObject();
					for (int x = 1; x <= columns.getColumnCount(); x++)
						object.put(columns.getColumnLabel(x), result.getObject(x));
					rows.add(object);
				}
			}
		});
		// The old rows are dropped only after the whole query has succeeded, so a failed read
		// leaves the collection as it was.
		collection.getObjects().clear();
		collection.getObjects().addAll(rows);
	}

	private void execute(String statement) throws DatabaseException {
		connection.connect(sql -> {
			try (Statement run = sql.createStatement()) {
				run.executeUpdate(statement);
			}
		});
	}

}

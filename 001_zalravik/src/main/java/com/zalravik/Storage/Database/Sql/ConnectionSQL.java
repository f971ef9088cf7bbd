package com.zalravik.Storage.Database.Sql;

import com.zalravik.Storage.Database.Utils.ConsumerSQL;
import com.zalravik.Storage.Database.Utils.DatabaseException;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Where the database is: a MySQL server, or an SQLite file.
 */
public class ConnectionSQL {

	private String url;
	private String user;
	private String password;

	public ConnectionSQL(String host, int port, String database, String user, String password) {
		this.url = "jdbc:mysql://" + host + ":" + port + "/" + database;
		this.user = user;
		this.password = password;
	}

	public ConnectionSQL(File file) {
		// SQLite needs no login, so user and password stay null.
		this.url = "jdbc:sqlite:" + file.getAbsolutePath();
	}

	/**
	 * Opens a connection for one piece of work and closes it after, so a connection the MySQL
	 * server dropped between two saves is never used again.
	 */
	public void connect(ConsumerSQL<Connection> work) throws DatabaseException {
		try (Connection connection = DriverManager.getConnection(url, user, password)) {
			// An SQLException thrown by the work is wrapped too, and the connection closes either
			// way.
			work.accept(connection);
		} catch (SQLException e) {
			throw new DatabaseException(e);
		}
	}

}

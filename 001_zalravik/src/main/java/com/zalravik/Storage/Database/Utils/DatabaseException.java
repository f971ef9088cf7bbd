package com.zalravik.Storage.Database.Utils;

/**
 * A database that could not be reached or did not take a statement.
 */
public class DatabaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Only wraps; the cause carries the message and SQL state.
	 */
	public DatabaseException(Throwable cause) {
		super(cause);
	}

}

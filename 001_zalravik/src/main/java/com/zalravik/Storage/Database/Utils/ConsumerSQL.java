/*
 * Consumer callback whose accept method may throw SQLException, for use in lambdas.
 */
package com.zalravik.Storage.Database.Utils;

import java.sql.SQLException;

@FunctionalInterface
public interface ConsumerSQL<T> {
	void accept(T t) throws SQLException;
}

/*
 * Contract for a named group of DatabaseObject entries that can be listed, added to and removed
 * from.
 */
package com.zalravik.Storage.Database.Utils;

import java.util.List;

public interface Collection {

    String getName();

    List<DatabaseObject> getObjects();

    void addObject(DatabaseObject databaseObject);
    
    void removeObject(DatabaseObject databaseObject);

}

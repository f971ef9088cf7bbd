/*
 * Generic contract for a store of named collections: look up, list, create and remove them, plus
 * push and pull operations.
 */
package com.zalravik.Storage.Database;

import com.zalravik.Storage.Database.Utils.Collection;

import java.util.List;

public interface Database <T extends Collection> {

    T getCollection(String name);

    List<T> getCollections();

    T createCollection(String name);
    
    void removeCollection(String name);
    
    void push();
    
    void pull();
    
}

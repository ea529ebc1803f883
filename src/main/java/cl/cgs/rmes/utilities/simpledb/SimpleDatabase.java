/*
 * Declares a store that maps string keys to bytes, where put and get move raw bytes and the
 * overloads taking a BinarySerializer store and read objects through it. containsKey, getKeys,
 * remove and clear manage the entries, and close is also declared.
 */
package cl.cgs.rmes.utilities.simpledb;

import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;

import java.io.IOException;
import java.util.Set;

/**
 * Almacen simple clave / bytes; los objetos se guardan con un BinarySerializer.
 */
public interface SimpleDatabase {

    public void put(String key, byte[] dataAsBytes) throws IOException;

    public void put(String key, BinarySerializer serializer, Object value) throws IOException;

    public boolean containsKey(String key);

    public byte[] get(String key) throws IOException;

    public Object get(String key, BinarySerializer serializer) throws IOException;

    public Set<String> getKeys();

    public void clear() throws IOException;

    public void remove(String key) throws IOException;

    public void close();
}

/*
 * Key-value store backed by two files in one directory. prefix.index holds a record count followed
 * by fixed-size RecordHeader slots, and prefix.data holds the values back to back. The constructor
 * loads every header into indexMap; lookups then use that map to seek into the data file, and
 * writes update the map, the header slot and the data together. Values are raw bytes or objects
 * turned into bytes by a BinarySerializer. Writes need a mode starting with "rw", and opening with
 * exactly "rw" empties both files.
 */
package cl.cgs.rmes.utilities.simpledb;

import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;
import cl.cgs.rmes.utilities.simpledb.binaryserializer.SerializerUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SimpleDatabaseImpl implements SimpleDatabase {

    /**
     * Built by the private constructor with no files and no mode. containsKey gives false, get
     * gives null and getKeys is empty, without touching any file.
     */
    public static final SimpleDatabaseImpl EMPTY = new SimpleDatabaseImpl();
    private RandomAccessFile rfileIndex;
    private RandomAccessFile rfileData;
    /**
     * In-memory copy of every header on disk, keyed by record key. It is what get, containsKey and
     * getKeys read.
     */
    private Map<String, RecordHeader> indexMap;
    /**
     * Mirrors the int at offset 0 of the index file. writeNewRecord, remove and clear change it
     * and write it back.
     */
    private int totalRecords = 0;
    /**
     * Headers start after the 4-byte count, so slot i sits at 4 + 152*i.
     */
    private long fpIndexStart = 4;
    private String mode;

    private SimpleDatabaseImpl() {
        this.indexMap = new HashMap<String, RecordHeader>();
    }

    public SimpleDatabaseImpl(File dir, String prefix) throws IOException {
        this(dir, prefix, "r");
    }

    public SimpleDatabaseImpl(File dir, String prefix, String mode) throws IOException {
    	this.mode = mode;
        if (!dir.exists()) {
            dir.mkdir();
        }
        this.rfileIndex = new RandomAccessFile(new File(dir, prefix + ".index"), mode);
        this.rfileData = new RandomAccessFile(new File(dir, prefix + ".data"), mode);
        this.indexMap = new HashMap<String, RecordHeader>();
        // Exactly "rw" truncates both files, so reopening an existing store with "rw" drops its
        // contents. "rws" or "rwd" keep the contents and still pass the write checks in put.
        if (mode.equals("rw")) {
            clear();
        }
        this.rfileIndex.seek(0);
        // A new, empty index file gets a count of 0 written, so later reads of offset 0 find an
        // int.
        if (this.rfileIndex.length() > 0) {
            this.totalRecords = this.rfileIndex.readInt();
        } else {
            this.totalRecords = 0;
            this.rfileIndex.writeInt(0);
        }
        // Example: a count of 2 reads the slots at 4 and 156.
        for (int i = 0; i < totalRecords; i++) {
            this.rfileIndex.seek(this.fpIndexStart + RecordHeader.BYTES * i);
            RecordHeader record = new RecordHeader();
            record.read(this.rfileIndex);
            this.indexMap.put(record.getKey(), record);
        }
    }

    @Override
    public void put(String key, byte[] dataAsBytes) throws IOException {
    	// Checked before the key, so a store opened without write access rejects every put with an
    	// IOException.
    	if (!mode.startsWith("rw")) {
            throw new IOException("El modo debe ser de escritura. Valor actual: '" + mode+"'");
        }
        if (key == null || key.isEmpty()) {
            throw new IOException("Key nula o vacia");
        }
        byte[] keyAsBytes = key.getBytes("UTF-8");
        // The key must fit the 128-byte slot of RecordHeader. The limit is on UTF-8 bytes, so 64
        // two-byte characters already fill it.
        if (keyAsBytes.length > RecordHeader.KEY_SIZE) {
            throw new IOException("El largo de la key supera el maximo (" + RecordHeader.KEY_SIZE + "): " + keyAsBytes.length);
        }
        // Existing keys are overwritten through updateRecord; new keys append a header and their
        // data.
        if (indexMap.containsKey(key)) {
            updateRecord(key, dataAsBytes);
        } else {
            writeNewRecord(key, dataAsBytes);
        }
    }

    @Override
    public void put(String key, BinarySerializer serializer, Object value) throws IOException {
    	// Repeated here so nothing is serialized in a read-only store. put(key, bytes) then checks
    	// the key.
    	if (!mode.startsWith("rw")) {
            throw new IOException("El modo debe ser de escritura. Valor actual: '" + mode+"'");
        }
        ByteArrayOutputStream underlyng = new ByteArrayOutputStream();
        DataOutputStream stream = null;
        try {
            stream = new DataOutputStream(underlyng);
            serializer.serialize(stream, value);
        } finally {
            // Closing happens in finally, so the stream is released even when serialize throws.
            SerializerUtils.close(stream);
        }
        byte[] dataAsBytes = underlyng.toByteArray();
        put(key, dataAsBytes);
    }

    /**
     * A value that is shorter or equal is rewritten in place and leaves unused bytes in the data
     * file. A longer value gets its data appended at the end of the data file and its header
     * rewritten in its own slot, leaving the old bytes behind.
     */
    private void updateRecord(String key, byte[] newDataAsBytes) throws IOException {
        RecordHeader record = indexMap.get(key);
        int oldDataLength = record.getDataLength();
        int newDataLength = newDataAsBytes.length;
        // Example: old length 10, new length 6. The header now says 6, and bytes 6 to 9 of the old
        // value stay unused in the data file.
        if (newDataLength <= oldDataLength) {
            // aqui, si es menor deja una barra de espacio vacía :)
            record.setDataLength(newDataLength);
            rfileIndex.seek(record.getIndexPointer());
            record.write(this.rfileIndex);
            rfileData.seek(record.getDataPointer());
            rfileData.write(newDataAsBytes);
        } else {
            // si es mayor tengo que mover el fp, en el archivo de índice y de datos
            long indexPointer = record.getIndexPointer();
            // The new value goes after the end of the data file. The header keeps its index slot;
            // only its data pointer and length change.
            long dataPointer = this.rfileData.length();
            int dataLength = newDataAsBytes.length;
            record.setIndexPointer(indexPointer);
            record.setDataPointer(dataPointer);
            record.setDataLength(dataLength);
            rfileIndex.seek(indexPointer);
            record.write(this.rfileIndex);
            rfileData.seek(dataPointer);
            rfileData.write(newDataAsBytes);
        }
    }

    private void writeNewRecord(String key, byte[] dataAsBytes) throws IOException {
        // The count is written first. The new header goes at the current end of the index file,
        // which equals 4 + 152*count because remove and clear trim the file.
        this.totalRecords++;
        writeTotalRecords();
        // Example: in an empty store the index file is 4 bytes, so the first header lands at 4 and
        // the second at 156. The data pointer is the data file's length, so values are laid end to
        // end.
        long indexPointer = this.rfileIndex.length();
        long dataPointer = this.rfileData.length();
        int dataLength = dataAsBytes.length;
        RecordHeader record = new RecordHeader(key, indexPointer, dataPointer, dataLength);
        record.write(this.rfileIndex);
        indexMap.put(key, record);
        rfileData.seek(dataPointer);
        rfileData.write(dataAsBytes);
    }

    @Override
    public boolean containsKey(String key) {
        return this.indexMap.containsKey(key);
    }

    @Override
    public byte[] get(String key) throws IOException {
        // A missing key gives null rather than an exception.
        if (!this.indexMap.containsKey(key)) {
            return null;
        }
        RecordHeader record = this.indexMap.get(key);
        this.rfileData.seek(record.getDataPointer());
        // Reads exactly dataLength bytes from the record's data pointer, which skips any unused
        // tail left by a shorter update.
        byte[] bytes = new byte[record.getDataLength()];
        this.rfileData.read(bytes);
        return bytes;
    }

    @Override
    public Object get(String key, BinarySerializer serializer) throws IOException {
        byte[] dataAsBytes = get(key);
        if (dataAsBytes == null) {
            return null;
        }
        ByteArrayInputStream underlyng = new ByteArrayInputStream(dataAsBytes);
        DataInputStream stream = null;
        try {
            stream = new DataInputStream(underlyng);
            // The serializer reads from a stream over this record's bytes only, so it cannot run
            // into the next value.
            return serializer.deserialize(stream);
        } finally {
            SerializerUtils.close(stream);
        }
    }

    private void writeTotalRecords() throws IOException {
        this.rfileIndex.seek(0);
        this.rfileIndex.writeInt(this.totalRecords);
    }

    /**
     * Reads the count from the file rather than from the totalRecords field.
     */
    public int getTotalRecords() throws IOException {
        this.rfileIndex.seek(0);
        return this.rfileIndex.readInt();
    }

    public Map<String, RecordHeader> getIndexMap() {
        // Returns the live map, so a caller's changes alter what get and containsKey see.
        return indexMap;
    }

    @Override
    public void close() {
        // An IOException from closing is printed to standard error and not thrown.
        try {
            this.rfileIndex.close();
            this.rfileData.close();
        } catch (IOException ex) {
            System.err.println("Error: " + ex.getMessage());
        }
    }

    @Override
    public Set<String> getKeys() {
        // The live key set of indexMap, so it follows later puts and removes.
        return this.indexMap.keySet();
    }

    @Override
    public void clear() throws IOException {
        // Afterwards the index file holds only the 4-byte count of 0, and the data file is empty.
        this.indexMap.clear();
        this.totalRecords = 0;
        writeTotalRecords();
        this.rfileIndex.setLength(4);
        this.rfileData.setLength(0);
    }

    @Override
    public void remove(String key) throws IOException {
        // Moves the last header slot into the removed key's slot and reduces the count; the value's
        // bytes stay in the data file.
        RecordHeader record = this.indexMap.remove(key);
        // The entry leaves indexMap before the mode check. In a read-only store the key therefore
        // disappears only from memory, and the files keep it.
        if (record == null || !mode.startsWith("rw")) {
            return;
        }
        // Example: with 3 records the last slot is at 4 + 152*2 = 308. If the removed key sat at
        // 4, the header from 308 is rewritten at 4, and the index file is cut to 308 bytes.
        long lastPointer = this.fpIndexStart + (long) RecordHeader.BYTES * (this.totalRecords - 1);
        if (record.getIndexPointer() != lastPointer) {
            for (RecordHeader other : this.indexMap.values()) {
                if (other.getIndexPointer() == lastPointer) {
                    other.setIndexPointer(record.getIndexPointer());
                    other.write(this.rfileIndex);
                    break;
                }
            }
        }
        this.totalRecords--;
        writeTotalRecords();
        this.rfileIndex.setLength(lastPointer);
    }

    ////////////////////////////////////////////// CLASES //
    public static class RecordHeader {

        /**
         * Fixed room for the UTF-8 key bytes; shorter keys are padded with zero bytes.
         */
        public static final int KEY_SIZE = 128;
        // key bytes, key length (int), two pointers (long) and data length (int)
        public static final int BYTES = KEY_SIZE + 2 * 8 + 2 * 4;
        private String key;
        /**
         * Offset of this header's own slot in the index file. write seeks there, so a header
         * always goes back to its slot.
         */
        private long indexPointer;
        private long dataPointer;
        private int dataLength;

        public RecordHeader() {
        }

        public RecordHeader(String key, long indexPointer, long dataPointer, int dataLength) {
            this.key = key;
            this.indexPointer = indexPointer;
            this.dataPointer = dataPointer;
            this.dataLength = dataLength;
        }

        public String getKey() {
            return key;
        }

        public long getIndexPointer() {
            return indexPointer;
        }

        public void setIndexPointer(long indexPointer) {
            this.indexPointer = indexPointer;
        }

        public long getDataPointer() {
            return dataPointer;
        }

        public void setDataPointer(long dataPointer) {
            this.dataPointer = dataPointer;
        }

        public int getDataLength() {
            return dataLength;
        }

        public void setDataLength(int dataLength) {
            this.dataLength = dataLength;
        }

        /**
         * Layout: 128 key bytes, the real key length as an int, the index pointer, the data
         * pointer and the data length, 152 bytes in all. write seeks to indexPointer itself, so
         * callers need not position the file.
         */
        public void write(RandomAccessFile rfileIndex) throws IOException {
            byte[] keyAsBytes = key.getBytes("UTF-8");
            byte[] key64 = new byte[KEY_SIZE];
            int n = Math.min(keyAsBytes.length, KEY_SIZE);
            System.arraycopy(keyAsBytes, 0, key64, 0, n);
            rfileIndex.seek(this.indexPointer);
            rfileIndex.write(key64);
            rfileIndex.writeInt(keyAsBytes.length);
            rfileIndex.writeLong(this.indexPointer);
            rfileIndex.writeLong(this.dataPointer);
            rfileIndex.writeInt(this.dataLength);
        }

        /**
         * Unlike write, read starts at the file's current position, so the caller must seek to the
         * slot first, as the constructor does. The stored key length picks the real key bytes out
         * of the padded 128.
         */
        public void read(RandomAccessFile rfileIndex) throws IOException {
            byte[] key64 = new byte[KEY_SIZE];
            rfileIndex.read(key64);
            int keyLength = rfileIndex.readInt();
            byte[] keyArray = new byte[keyLength];
            System.arraycopy(key64, 0, keyArray, 0, keyLength);
            this.key = new String(keyArray, "UTF-8");

            this.indexPointer = rfileIndex.readLong();
            this.dataPointer = rfileIndex.readLong();
            this.dataLength = rfileIndex.readInt();
        }
    }
}

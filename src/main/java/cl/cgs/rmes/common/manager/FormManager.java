/*
 * Maps each subsystem nickname to a DisplayData through two parallel lists, where nicks is kept in
 * ascending order and dds holds the entry for the nick at the same index. Every lookup, insert and
 * removal finds its slot with Collections.binarySearch on nicks and then edits both lists at that
 * index, so the lists must stay equal in length and nicks must stay sorted. Data is saved through
 * persist and loaded through restore, which accepts the current two-group layout (version 1) and
 * an older map keyed by Subsystem (version 0).
 */
package cl.cgs.rmes.common.manager;

import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormManager implements ODBPersistent {
    private List<String> nicks;
    private List<DisplayData> dds;
    
    /**
     * Leaves both lists null, so restore must run before any other method.
     */
    public FormManager() {
    }
    
    /**
     * Builds an empty manager that is ready for put.
     */
    public FormManager(String dummy) {
        this.nicks = new ArrayList<>();
        this.dds = new ArrayList<>();
    }
    
    @Deprecated
    public void put(Subsystem ss, DisplayData dd) {
        String nick = ss.getNickname();
        int index = Collections.binarySearch(nicks, nick);
        if (index < 0) {
            // A miss returns -(insertion point) - 1; with nicks [a, c] and nick b the search gives
            // -2, so b goes in at index 1 and dds gets its value at the same index.
            index = -index - 1;
            nicks.add(index, nick);
            dds.add(index, dd);
        } else {
            dds.set(index, dd);
        }
    }
    
    @Deprecated
    public DisplayData get(Subsystem ss) {
        String nick = ss.getNickname();
        int index = Collections.binarySearch(nicks, nick);
        if (index >= 0) {
            return dds.get(index);
        }
        return null;
    }
    
    @Deprecated
    public void remove(Subsystem ss) {
        String nick = ss.getNickname();
        int index = Collections.binarySearch(nicks, nick);
        if (index >= 0) {
            nicks.remove(index);
            dds.remove(index);
        }
    }
    
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        // Version 1 marks the layout that restore reads back as two groups in stored order.
        e.setAttribute("v", 1);
        e.addGroup("nicks", "nick", nicks, odbc);
        e.addReferencesGroup("dds", "dd", dds, odbc);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "FormManager";
    }
    
    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        nicks = new ArrayList<>();
        dds = new ArrayList<>();
        int version = e.getAttributeAsInt("v", 0);
        // Version 0 entries come out of a HashMap in no set order, so they are reinserted one by
        // one to rebuild the sorted order, and when two subsystems share a nick the first one
        // iterated is kept.
        if (version == 0) {
            Map<Subsystem, DisplayData> ssToData = new HashMap<Subsystem, DisplayData>();
            e.getRefMap("ssToData", ssToData, odbc);
            Set<Map.Entry<Subsystem,DisplayData>> entrySet = ssToData.entrySet();
            for (Map.Entry<Subsystem,DisplayData> entry : entrySet) {
                Subsystem ss = entry.getKey();
                DisplayData dd = entry.getValue();
                String nick = ss.getNickname();
                int index = Collections.binarySearch(nicks, nick);
                if (index < 0) {
                    index = -index - 1;
                    nicks.add(index, nick);
                    dds.add(index, dd);
                } else {
                    System.out.println("DISPLAYDATAS CON MISMO NICK: " + nick);
                }
            }
        } else if (version == 1) {
            // The lists are read as stored, relying on persist having written nicks already sorted
            // and aligned with dds.
            e.getGroup("nicks", nicks, String.class);
            e.getReferencesGroup("dds", dds, odbc);
        } else {
            throw new ODBException("Version no soportada: " + version);
        }
    }
    
    @Deprecated
    public void updateNick(Subsystem ss, String oldNick, String newNick) {
        int index = Collections.binarySearch(nicks, oldNick);
        if (index >= 0) {
            nicks.remove(index);
            DisplayData dd = dds.remove(index);
            
            // With nicks [a, b], renaming a to b removes a, finds b at 0 and takes the clash
            // branch; searching for a then gives -1, so oldIndex is 0 and the list returns to [a,
            // b].
            index = Collections.binarySearch(nicks, newNick);
            if (index < 0) {
                index = -index - 1;
                nicks.add(index, newNick);
                dds.add(index, dd);
            } else {
                // At this point the old entry has already been removed, so it is put back at its
                // sorted position before reporting the clash.
                int oldIndex = -Collections.binarySearch(nicks, oldNick) - 1;
                nicks.add(oldIndex, oldNick);
                dds.add(oldIndex, dd);
                throw new RmesRuntimeException("El nick ya existe: " + newNick);
            }
        } else {
            throw new RmesRuntimeException("El nick no existe: " + oldNick);
        }
    }
    
    @Deprecated
    public List<String> getNicks() {
        // Returns the internal list itself, so any change made through it must keep both lists
        // aligned and sorted.
        return nicks;
    }
    
    @Deprecated
    public List<DisplayData> getDisplayDatas() {
        return dds;
    }
    
    @Deprecated
    public int getCount() {
        return nicks.size();
    }
    
}

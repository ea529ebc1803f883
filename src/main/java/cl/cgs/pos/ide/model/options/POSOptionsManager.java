package cl.cgs.pos.ide.model.options;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of a simulation workspace, kept by name with the workspace: the options read from a
 * saved project are written back unchanged when it is saved again, and copied when the workspace
 * is duplicated.
 */
public class POSOptionsManager implements ODBPersistent {

    /**
     * LinkedHashMap keeps insertion order, so options are saved and copied in the order they were
     * first put.
     */
    private Map<String, String> options = new LinkedHashMap<String, String>();

    /**
     * The copy gets its own map, so putting or removing options in it leaves this workspace's
     * options as they are.
     */
    public POSOptionsManager duplicate() {
        POSOptionsManager clon = new POSOptionsManager();
        clon.options.putAll(options);
        return clon;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.addMap("options", options, odbc, String.class, String.class);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSOptionsManager";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // A fresh map drops any options held before restore, so only the saved ones remain.
        options = new LinkedHashMap<String, String>();
        e.getMap("options", options, String.class, String.class);
    }
}

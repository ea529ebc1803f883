package cl.cgs.rmes.utilities.transporters;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries the tuples of one subsystem, keyed by its nickname, to the plugin service that pairs
 * them with their SAP stop records.
 */
public class RmesUtilSapTupleTransporter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String nick;
    private final ArrayList<ArrayList> tuples;

    public RmesUtilSapTupleTransporter(String nick, ArrayList<ArrayList> tuples) {
        this.nick = nick;
        // The list is stored as given, so later changes to the caller's list show up here and when
        // serialized.
        this.tuples = tuples;
    }

    public String getNick() {
        return nick;
    }

    public ArrayList<ArrayList> getTuples() {
        return tuples;
    }
}

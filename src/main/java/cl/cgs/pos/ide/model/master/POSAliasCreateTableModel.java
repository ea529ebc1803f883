package cl.cgs.pos.ide.model.master;

import java.util.List;

/**
 * The aliases about to be created, shown as the masters are: name (editable), equipment and
 * number of tuples.
 */
@SuppressWarnings("serial")
public class POSAliasCreateTableModel extends POSMasterCreateTableModel {

    /**
     * The list is passed to the superclass unchanged; this class adds no columns or behaviour.
     */
    public POSAliasCreateTableModel(List<POSMaster> aliases) {
        super(aliases);
    }
}

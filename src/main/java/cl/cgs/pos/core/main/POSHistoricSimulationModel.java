/*
 * Persistent holder of one node's simulated tuples, derived from historic data, with the years
 * option and the date they belong to. The tuples are saved as a serial reference group whose name
 * comes from the node nickname, so persist and restore must see the same nick. duplicate copies
 * the tuple list through TupleListUtilities but shares the years value and the Date object.
 * restore fills in defaults when stored attributes are missing or empty.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Contiene los datos simulados a partir de los datos históricos.
 * <p>
 * Los datos simulados pueden ser los mismos que los históricos.
 * </p>
 * 
 */
public class POSHistoricSimulationModel implements ODBPersistent {

    private String nick; // Nickname del nodo
    private List<Tuple> tuples; // Datos simulados
    private POSYears years;
    private Date date;

    public POSHistoricSimulationModel() {
    }

    /**
     * The tuples stay null until setTuples is called.
     */
    public POSHistoricSimulationModel(String nick) {
        this.nick = nick;
        tuples = null;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    public void setTuples(List<Tuple> tuples) {
        this.tuples = tuples;
    }

    public POSYears getYears() {
        return years;
    }

    public void setYears(POSYears years) {
        this.years = years;
    }

    public POSHistoricSimulationModel duplicate() {
        POSHistoricSimulationModel duplicate = new POSHistoricSimulationModel();
        duplicate.nick = nick;
        duplicate.date = date;
        // The Date reference is shared with the copy, so changing that Date object affects both
        // models.
        duplicate.years = years;
        duplicate.tuples = TupleListUtilities.duplicate(tuples);
        return duplicate;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.setAttribute("nick", nick);
        String groupName = createGroupName(nick);
        e.addSerialReferencesGroup(groupName, "stuple", tuples, odbc);
        // A missing years option is stored as null.
        String yearsStr = (years != null) ? years.name() : null;
        e.setAttribute("years", yearsStr);
        e.setAttribute("date", date);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSHistoricData";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // nick is restored first because the group name for the tuples is derived from it.
        nick = e.getAttribute("nick", "");
        String groupName = createGroupName(nick);
        tuples = new LinkedList<Tuple>();
        e.getSerialReferencesGroup(groupName, tuples, odbc);
        String hdYearsName = e.getAttribute("years", POSYears.ONE.name());
        // An empty stored value falls back to ONE, as a missing one does.
        hdYearsName = hdYearsName.isEmpty() ? POSYears.ONE.name() : hdYearsName;
        years = POSYears.valueOf(hdYearsName);
        // date stays null when it was never stored.
        date = e.getAttributeAsDate("date", null);
    }

    //---- Métodos de ayuda -----------------------------------
    private String createGroupName(String nick) {
        // Spaces become underscores, so nick "Mill 1" gives "stuples_hd___Mill_1".
        String groupName = "stuples_hd___" + nick;
        groupName = groupName.replace(' ', '_');
        return groupName;
    }
}

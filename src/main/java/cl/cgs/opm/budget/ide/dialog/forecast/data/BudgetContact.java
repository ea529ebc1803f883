package cl.cgs.opm.budget.ide.dialog.forecast.data;

import cl.cgs.rmes.common.Subsystem;

import com.mindfusion.scheduling.model.Contact;

/**
 * Clase que representa a un subsistema en un calendario..
 */
public class BudgetContact extends Contact {

    /**
     * Name becomes the display name and nickname becomes the contact id, so nicknames should be
     * unique among contacts in one calendar.
     */
    private final Subsystem ss; // subsistema al que pertenece el evento

    /**
     * Constructor.
     *
     * @param ss subsistema que se va a representar
     */
    public BudgetContact(Subsystem ss) {
        this.ss = ss;
        setName(ss.getName());
        setId(ss.getNickname());
    }

    /**
     * Obtiene el subsistema relacionado con el contacto.
     *
     * @return el subsistema
     */
    public Subsystem getSs() {
        return ss;
    }

}

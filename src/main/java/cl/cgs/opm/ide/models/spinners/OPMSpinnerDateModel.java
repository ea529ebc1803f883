/*
 * A date spinner model that steps by day of year. Its bounds are OpmDataController.START and END
 * unless other bounds are passed in, and with no arguments it starts at START.
 */
package cl.cgs.opm.ide.models.spinners;

import cl.cgs.opm.core.elements.data.OpmDataController;

import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

public class OPMSpinnerDateModel extends SpinnerDateModel {

    public OPMSpinnerDateModel(Date value) {
        this(value, OpmDataController.START, OpmDataController.END);
        
    }

    public OPMSpinnerDateModel() {
        this(OpmDataController.START);
    }

    public OPMSpinnerDateModel(Date value, Date start, Date end) {
        super(value, start, end, Calendar.DAY_OF_YEAR);
    }
}

/*
 * Calendar contact standing for one Subsystem, shown by its name and identified by its nickname.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data;

import cl.cgs.rmes.common.Subsystem;

import com.mindfusion.scheduling.model.Contact;

public class LCCContact extends Contact {

	private final Subsystem ss;
	public LCCContact(Subsystem ss) {
		super();
		this.ss = ss;
		this.setName(this.ss.getName());
		this.setId(this.ss.getNickname());
	}
	
	public Subsystem getSs() {
		return ss;
	}
	
}

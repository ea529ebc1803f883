/*
 * Shows the stop tuples of each chosen subsystem as appointments in a calendar bounded by
 * LCCMainInternalFrame.START and END, with one LCCContact per subsystem. The constructor
 * configures view, selection and styling, then loads every tuple listed in the map for each
 * selected subsystem. The add, modify and delete dialogs reach the same map lists through
 * getSubsystemTuples and change the schedule items themselves. The two stores therefore stay in
 * step only when each caller updates both.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCContact;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.CellStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.PointedStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.style.SelectedStyle;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.time.LCCDateTime;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import com.mindfusion.drawing.Colors;
import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.awt.AwtCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("serial")
public class LCCPlanCalendar extends AwtCalendar {
	private final List<Subsystem> selected;
	/**
	 * Tuple lists per subsystem; the lists are handed out directly by getSubsystemTuples, so edits
	 * made through it land in this map.
	 */
	private final HashMap<Subsystem, ArrayList<Tuple>> copys;

	public LCCPlanCalendar(List<Subsystem> selected, HashMap<Subsystem, ArrayList<Tuple>> copys) {
		super();
		this.selected = selected;
		this.copys = copys;
		this.setCurrentView(1);
		ItemSettings settings = this.getItemSettings();
		settings.setCapIncompleteSegments(false);
		settings.setShadowStyle(0);
		settings.setShowClocks(1);
		settings.setUseExtendedStyles(true);
		this.getSelection().setStyle(1);
		this.getSelection().setEnabled(true);
		settings.setUseExtendedStyles(true);
		settings.setPointedItemStyle(new PointedStyle());
		this.getSelection().setSelectedElementsStyle(new SelectedStyle());
		this.setDate(LCCDateTime.dateToDateTime(LCCMainInternalFrame.START));
		this.setEndDate(LCCDateTime.dateToDateTime(LCCMainInternalFrame.END));
		this.getMonthSettings().getDaySettings().setStyle(new CellStyle());
		this.getMonthSettings().getDaySettings().setShowToday(true);
		this.getMonthSettings().getDaySettings().setTodayColor(Colors.Red);
		this.getMonthSettings().getDaySettings().setTodayFillColor(Colors.Red);
		this.getMonthSettings().setStyle(new CellStyle());
		this.setAllowInplaceCreate(false);
		this.setAllowInplaceEdit(false);
		this.setItemMoveCursor(getItemDragCursor());
		this.getMonthSettings().setShowPaddingDays(false);
		this.enableInputMethods(false);
		// Each selected subsystem gets one contact shared by all its appointments; a subsystem
		// missing from the map makes copys.get return null and the inner loop throw
		// NullPointerException.
		for (Subsystem ss : selected) {
			LCCContact contact = new LCCContact(ss);
			for (Tuple tuple : copys.get(ss)) {
				LCCAppointment app = new LCCAppointment(tuple, contact);
				this.getSchedule().getItems().add(app);
			}
		}
	}

	public List<Subsystem> getSelected() {
		return selected;
	}

	/**
	 * Returns the live list stored in the map, or null for a subsystem the map does not hold.
	 */
	public ArrayList<Tuple> getSubsystemTuples(Subsystem ss) {
		return copys.get(ss);
	}
}

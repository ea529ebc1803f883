/*
 * Handles mouse and edit events from the plan calendar. A right click on an appointment opens
 * LCCModificarAction for it. A right click on a date opens AgregarAction unless the date lies
 * before LCCMainInternalFrame.START. In-place editing and deletion are always vetoed, and the
 * other handlers do nothing or only defer to CalendarAdapter.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.listener;

import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.LCCPlanCalendar;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.agregar.AgregarAction;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.action.modificar.LCCModificarAction;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.LCCAppointment;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.calendar.data.time.LCCDateTime;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.utilities.Keys;

import com.mindfusion.scheduling.CalendarAdapter;
import com.mindfusion.scheduling.DateEvent;
import com.mindfusion.scheduling.DrawEvent;
import com.mindfusion.scheduling.ItemConfirmEvent;
import com.mindfusion.scheduling.ItemEditConfirmEvent;
import com.mindfusion.scheduling.ItemListLaneChangedEvent;
import com.mindfusion.scheduling.ItemModifyConfirmEvent;
import com.mindfusion.scheduling.ItemMouseEvent;
import com.mindfusion.scheduling.ItemSelectionEvent;
import com.mindfusion.scheduling.ItemTooltipEvent;
import com.mindfusion.scheduling.ResourceDateEvent;
import com.mindfusion.scheduling.model.ItemEvent;

import java.util.Date;
import java.util.EventObject;

import javax.swing.JOptionPane;

public class LCCCalendarListener extends CalendarAdapter{

	/**
	 * Passed to every action and used as the parent of the error dialog.
	 */
	protected final LCCPlanCalendar calendar;
	
	public LCCCalendarListener(final LCCPlanCalendar calendar){
		this.calendar = calendar;
		
	}
	
	public void itemClick(ItemMouseEvent ime) {
		// 2097152: right mouse button
		if(ime.getButton() == 2097152){
			// Assumes every calendar item is an LCCAppointment; any other item type raises
			// ClassCastException here.
			final LCCAppointment appointment = (LCCAppointment) ime.getItem();
			LCCModificarAction action = new LCCModificarAction(appointment,calendar);
			// Runs the action immediately with no ActionEvent.
			action.actionPerformed(null);
		}
	}
	
	/**
	 * Left empty, so clicks on month cells are ignored.
	 */
	public void monthCellClick(DateEvent de) {
		
	}
	
	public void dateClick(ResourceDateEvent rde) {
		// 2097152: right mouse button
		if(rde.getButton() == 2097152){
			Date date = LCCDateTime.DateTimetoDate(rde.getDate());
			// A date equal to START is accepted; only dates strictly before it get the error
			// dialog.
			if(!date.before(LCCMainInternalFrame.START)){
				AgregarAction menu = new AgregarAction(calendar,date);
				menu.actionPerformed(null);
			}else{
				// Message and title come from Keys; the dialog is modal over the calendar.
				JOptionPane.showMessageDialog(calendar,
						Keys.get("No_se_pueden_agregar_detenciones_en_el_pasado"),
						Keys.Error,
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Empty, so month header clicks do nothing.
	 */
	public void monthHeaderClick(DateEvent de) {
		
	}
	
	@Override
	public void itemInplaceEditEnding(ItemEditConfirmEvent iece) {
		// Vetoed at the end as well as at the start, so no in-place edit of an appointment's text
		// is ever accepted.
		iece.setConfirm(false);
		super.itemInplaceEditEnding(iece);
	}
	
	@Override
	public void itemInplaceEditStarting(ItemConfirmEvent ice) {
		// Refuses to start in-place editing of any item.
		ice.setConfirm(false);
		super.itemInplaceEditStarting(ice);
	}
	
	/**
	 * From here down to itemDeleted, every handler except itemDeleting only calls the
	 * CalendarAdapter version, so it behaves as if not overridden.
	 */
	@Override
	public void themeChanged(EventObject eo) {
		super.themeChanged(eo);
	}
	
	@Override
	public void itemModifying(ItemModifyConfirmEvent imce) {
		super.itemModifying(imce);
		
	}
	
	@Override
	public void itemSelecting(ItemConfirmEvent ice) {
		super.itemSelecting(ice);
	}
	
	@Override
	public void timetableColumnHeaderClick(DateEvent de) {
		super.timetableColumnHeaderClick(de);
	}
	
	@Override
	public void beginItemDrawing(EventObject eo) {
		super.beginItemDrawing(eo);
	}
	
	@Override
	public void endItemDrawing(EventObject eo) {
		super.endItemDrawing(eo);
	}
	
	@Override
	public void itemTooltipDisplaying(ItemTooltipEvent ite) {
		super.itemTooltipDisplaying(ite);
	}
	
	@Override
	public void itemListLaneChanged(ItemListLaneChangedEvent illce) {
		super.itemListLaneChanged(illce);
	}
	
	@Override
	public void itemDrawing(DrawEvent de) {
		super.itemDrawing(de);
	}
	
	@Override
	public void itemSelectionChanged(ItemSelectionEvent ise) {
		super.itemSelectionChanged(ise);
	}
	
	@Override
	public void itemDeleting(ItemConfirmEvent e) {
		// Refuses every deletion the calendar asks to confirm, whatever the item.
		e.setConfirm(false);
		super.itemDeleting(e);
	}
	
	@Override
	public void itemDeleted(ItemEvent e) {
		super.itemDeleted(e);
	}
	
}

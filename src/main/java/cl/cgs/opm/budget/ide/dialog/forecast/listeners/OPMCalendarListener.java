/*
 * Handles mouse and edit events from the forecast calendar. A click on an item, or on a date, with
 * button code 2097152 opens the modify or add form. A double click on a date with button code
 * 1048576 switches to a single-day timetable (view 4). A click on a timetable column header
 * switches back to view 1 and empties the list panel. In-place editing and deletion are always
 * refused. Most other overrides only pass the event to the adapter.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.OPMDateTime;
import cl.cgs.opm.budget.ide.dialog.forecast.dialog.ForecastCalendarDialog;
import cl.cgs.opm.budget.ide.dialog.forecast.options.agregar.AgregarAction;
import cl.cgs.opm.budget.ide.dialog.forecast.options.modificar.ModificarAction;
import cl.cgs.opm.budget.ide.dialog.forecast.view.BudgetDayViewPanel;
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

public class OPMCalendarListener extends CalendarAdapter{
	protected final ForecastCalendar calendar;
	private final ForecastCalendarDialog dialog;
	private final BudgetDayViewPanel listView;
	
	public OPMCalendarListener(ForecastCalendar calendar,ForecastCalendarDialog dialog,BudgetDayViewPanel listView){
		this.calendar=calendar;
		this.dialog=dialog;
		this.listView=listView;
	}
	
	/**
	 * Only clicks whose button code equals 2097152 do anything here. dateClick uses the same code
	 * for its add path.
	 */
	public void itemClick(ItemMouseEvent ime) {
		if(ime.getButton()==2097152){
			BudgetAppointment appointment=(BudgetAppointment) ime.getItem();
			// Whether the tuple may be edited is decided by BudgetDataManager for this
			// appointment's tuple and passed to the modify action.
			ModificarAction action=new ModificarAction((BudgetAppointment)ime.getItem(),calendar,BudgetDataManager.getInstance().canEdit(appointment.getTuple()));
			action.actionPerformed(null);
			// Refreshes visibility after the action returns, so any changes made in the modify
			// form are reflected.
			calendar.updateVisibles(calendar.getCurrentView()==1);
			
		}
	}

	
	public void monthCellClick(DateEvent de) {

	}
	
	/**
	 * There are three branches. With button 2097152 and editable tuples, the add form opens. A
	 * double click with button 1048576 opens the day view. With button 2097152 but no editable
	 * tuples, an error is shown. Any other click, or a single click, does nothing.
	 */
	public void dateClick(ResourceDateEvent rde) {
		if((rde.getButton()==2097152)&&
				(BudgetDataManager.getInstance().hasEditableTuples())){
		
			Date date=OPMDateTime.DateTimetoDate(rde.getDate());
			// Dates before the forecast start are rejected with an error message before the add
			// form is built. The form's date spinner cannot hold a value below that start.
			if(date.before(BudgetDataController.forecastStart)){
				JOptionPane.showMessageDialog(calendar, Keys.get("No_se_pueden_agregar_detenciones_en_el_pasado"), Keys.Error, JOptionPane.ERROR_MESSAGE);
				return;
			}
			AgregarAction menu=new AgregarAction(calendar,date);
			menu.actionPerformed(null);
		}
		else if(rde.getButton()==1048576){
			if(rde.getClicks()==2){
				calendar.setCurrentView(4);
				// The settings changes are wrapped between beginInit and endInit, so the calendar
				// applies them together rather than one at a time.
				calendar.beginInit();
				calendar.setDate(rde.getDate());
				// Clearing the list first leaves exactly the clicked date in the timetable.
				calendar.getTimetableSettings().getDates().clear();
				calendar.getTimetableSettings().setEnableDayItems(false);
				calendar.getTimetableSettings().getDates().add(rde.getDate());
				calendar.updateVisibles(false);
				// Clamps the column count into 1..2. With the single date added above, max(1,1)=1
				// and then min(2,1)=1, so one column is shown.
				int col=Math.max(1, calendar.getTimetableSettings().getDates().size());
				col=Math.min(2, col);
				calendar.getTimetableSettings().setVisibleColumns(col);
				calendar.getTimetableSettings().setMinColumnSize(200);
				calendar.endInit();
				dialog.changeView(true);
			}
		}
		else if(rde.getButton()==2097152&&!BudgetDataManager.getInstance().hasEditableTuples()){
			JOptionPane.showMessageDialog(calendar, Keys.get("No_hay_tipos_de_detenciones_editables"), Keys.Error, JOptionPane.ERROR_MESSAGE);
		}
	}

	public void monthHeaderClick(DateEvent de) {

	}

	
	
	@Override
	public void itemInplaceEditEnding(ItemEditConfirmEvent iece) {
		//nothing happens
		iece.setConfirm(false);
		super.itemInplaceEditEnding(iece);
	}

	@Override
	public void itemInplaceEditStarting(ItemConfirmEvent ice) {
		//nothing happens
		ice.setConfirm(false);
		super.itemInplaceEditStarting(ice);
	}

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

	/**
	 * Returns from the single-day timetable to view 1. It clears the selection and the list panel
	 * before refreshing the visible items.
	 */
	public void timetableColumnHeaderClick(DateEvent de) {
		calendar.setCurrentView(1);
		calendar.getSelection().reset();
		listView.removeAllItems();
		calendar.updateVisibles(true);
		dialog.changeView(false);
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
		// Refusing the confirm stops the item from being deleted through the calendar.
		e.setConfirm(false);
		super.itemDeleting(e);
	}

	@Override
	public void itemDeleted(ItemEvent e) {
		super.itemDeleted(e);
	}
	
}

/*
 * Reuses the calendar listener for a comparison calendar that has no dialog or list view. It
 * ignores item clicks and forwards only double clicks with button code 1048576 to the inherited
 * date handling.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;

import com.mindfusion.scheduling.ItemMouseEvent;
import com.mindfusion.scheduling.ResourceDateEvent;

public class OPMCompareListener extends OPMCalendarListener{

	public OPMCompareListener(ForecastCalendar calendar) {
		super(calendar,null,null);
	}
	
	
	@Override
	public void itemClick(ItemMouseEvent ime) {
		//nothing to do
	}
	
	@Override
	public void dateClick(ResourceDateEvent rde) {
		if(rde.getButton()==1048576){
			if(rde.getClicks()==2){
				super.dateClick(rde);
			}
		}
	}
	
}

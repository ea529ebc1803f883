package cl.cgs.consolidadokpicustom.ui;

import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.rmestable.editordialog.RmesCellEditorDialogDateTimePanel;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.imagine.component.calendar.DateListener;

import java.text.ParseException;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Clase que contiene al calendario.
 * A partir de esta clase se obtiene la fecha que el usuario indica
 * en el calendario.
 *
 */

public class CkpiCustomMainPanelCalendar extends RmesCellEditorDialogDateTimePanel
{

	/**
	 * The label shown before the date in the titled border of the parent panel.
	 */
	private String prefix;

	/**
	 * Construye el componente
	 * 
	 */
	public CkpiCustomMainPanelCalendar(String pre, Date dateTime, WorkdayTime wt)
	{
		super(dateTime, wt);
		//
		prefix = pre;
		//
		this.getPanelNorth().setVisible(false);
		//
		this.getCalendar().addDateListener(new DateListener()
		{
			public void dateChanged(Date date)
			{
				try {
					// Assumes the parent is a JPanel whose titled border shows the chosen date.
					// Any other parent makes this cast throw.
					JPanel parentPanel = (JPanel) getParent();
					Utilities.setTitledBorderText(parentPanel, 
							prefix + ": " + DateFormatRmes.getInstance().formatA(getDateTime()));
					// Refreshes the parent so the new border title is painted.
					parentPanel.updateUI();
				} catch (ParseException ex) {
					System.out.println(CkpiCustomMainPanelCalendar.class.getName() + 
							": error de parseo");
				}
			}
		});

	} // fin constructor

	/** 
	 * Obtiene la fecha-hora desde el calendario
	 * @return Date
	 */
	public Date getDate()
	{
		try {
			return super.getDateTime();
		} catch (ParseException ex) {
			// A date that cannot be parsed is returned as null, so callers must check for null.
			return null;
		}
	}

	/** 
	 * Fija la fecha-hora en el calendario
	 * @param date
	 */
	public void setDate(Date date)
	{
		super.setDateTime(date);
	}

}

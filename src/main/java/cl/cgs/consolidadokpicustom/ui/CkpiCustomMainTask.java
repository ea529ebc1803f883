package cl.cgs.consolidadokpicustom.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;

/**
 * Tarea que se ejecuta desde una barra de progreso y que contiene las
 * acciones correspondientes al CKPI Custom.  
 */

class CkpiCustomMainTask
     extends IndeterminateMesTask
{

	private CkpiCustomMainDialog dialog;
	private CkpiCustomMainPanel panel;
	private final List<Subsystem> ssList;
	
	/**
	 * Contruye la tarea
	 * 
	 * @param dialog El dialogo donde se crea la tarea
	 * @param ssList La lista de Subsistemas
	 */
	public CkpiCustomMainTask(CkpiCustomMainDialog dialog, List<Subsystem> ssList)
	{
		this.dialog = dialog;
		this.ssList = ssList;
	}

	/**
	 * Contruye la tarea
	 * 
	 * @param panel El panel donde se crea la tarea
	 * @param ssList La lista de Subsistemas
	 */
	public CkpiCustomMainTask(CkpiCustomMainPanel panel, List<Subsystem> ssList)
	{
		this.panel = panel;
		this.ssList = ssList;
	}

	/**
	 * Actualiza las tablas del panel con la lista de subsistemas
	 */
	public void run()
	{
		// Any exception from updateTables is swallowed, so a failed update leaves the tables
		// unchanged with no report.
		try {
			// The dialog takes priority when it is set. Each constructor sets only one target, and
			// the task does nothing if that target is null.
			if (dialog != null) {
				dialog.getPanel().updateTables(ssList);
			}
			else if (panel != null) {
				panel.updateTables(ssList);
			}
		} catch (Exception e) {
		}	
	}

} // end class

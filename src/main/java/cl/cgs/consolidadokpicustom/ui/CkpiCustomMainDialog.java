package cl.cgs.consolidadokpicustom.ui;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;

import org.apache.log4j.Logger;

/**
 * Manejador del dialogo del plugin. Crea el panel principal, lo muestra y
 * destruye cuando se cierra el dialogo.
 * 
 */

public class CkpiCustomMainDialog
	extends JDialog
{
	/**
	 * Registro de eventos en el log
	 */
	private static transient Logger log =
		Logger.getLogger(CkpiCustomMainDialog.class.getName());
	/**
	 * El panel principal de este Plugin
	 */
	CkpiCustomMainPanel panel;

	/**
	 * Construye un dialogo modal. Crea el panel principal y los componentes de la
	 * interfaz.
	 * 
	 * @param parent
	 *          El dialogo padre
	 * @param chain
	 *          La cadena
	 */
	public CkpiCustomMainDialog(Window parent, Chain chain)
	{
		// The defaults are no service mode, no sorting, an ssLimit of -1, a sortBy of 0, and no
		// limiters or color list.
		this(parent, chain, false, false, -1, 0,null,null);
	}

	/**
	 * Construye un dialogo modal. Crea el panel principal y los componentes de la
	 * interfaz.
	 * 
	 * @param parent
	 *          El dialogo padre
	 * @param chain
	 *          La cadena
	 * @param sort
	 *          Indicador de orden o NO de la lista
	 */
	public CkpiCustomMainDialog(
		Window parent,
		Chain chain,
		boolean forService,
		boolean sort,
		int ssLimit,
		int sortBy,
		HashMap<Integer, Integer> limiters,
		List<Boolean> colorList)
	{
		// Application modal, so setVisible in showMe blocks every window of the application until
		// this dialog closes.
		super(
			parent,
			Keys.get("Consolidado_KPI_Custom"),
			Dialog.ModalityType.APPLICATION_MODAL);

		// This runs before the panel is created, so pack sizes an empty dialog. The real size
		// comes from showMe.
		initComponents();

		// Crear el panel principal
		this.panel =
			new CkpiCustomMainPanel(
				this,
				chain,
				forService,
				sort,
				ssLimit,
				sortBy,
				limiters,
				colorList);

		// The close button disposes this dialog, which matches the DISPOSE_ON_CLOSE setting.
		panel.getPanelbuttons().add(new JButton(new DialogDisposeAction(this)));

		// Agregar el panel principal al dialogo
		this.add(panel);

	} // fin constructor

	/**
	 * Muestra el dialogo. Se llama luego de crear el dialogo e inicializarlo.
	 */
	public void showMe()
	{
		// Obtener el tamano deseado para el dialogo (tamano 'full')
		Dimension dimension =
			Utilities.getFullSizeForPluginDialog();
		// Ajustar el dialogo al tamano deseado
		this.setSize(dimension);

		// Centrar el dialogo en la pantalla
		this.setLocationRelativeTo(null);
		// Mostrar el dialogo y bloquear hasta que se cierre el dialogo
		this.setVisible(true);

	} // fin showMe


	/**
	 * Retorna el panel usado por este dialogo
	 * 
	 * @return CkpiCustomMainPanel El panel del dialogo
	 */
	public CkpiCustomMainPanel getPanel()
	{
		return panel;
	}

	/**
	 * Metodo privado para inicializar el panel y aplicar las propiedades a los
	 * componentes Swing del Dialogo.
	 */
	private void initComponents()
	{
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// LINE_AXIS lays out the single main panel horizontally across the content pane.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
		this.pack();
	} // fin initComponents


} // end class

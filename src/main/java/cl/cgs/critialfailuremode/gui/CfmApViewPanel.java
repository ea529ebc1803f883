/*
 * Shows one action plan read-only: its header fields in labels, plus a table of the rows collected
 * from every failure mode of the plan. The constructor builds the widgets, reads the risk mode,
 * sets the localized captions, and only then fills the values and installs the row model.
 * Releasing the mouse on a table row opens a dialog with the Ishikawa diagram of that row's
 * failure mode. The close button hands control back to the owning dialog's main card. The plan,
 * owner dialog and context are set once in the constructor and shared by these handlers.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * El Panel que visualiza un plan de acción.
 *
 */
public class CfmApViewPanel extends javax.swing.JPanel {

	/**
	 * Plan shown by this panel. The row handler reads it again to get the characteristics of the
	 * selected failure mode.
	 */
	private final CriticalFailureActionPlan actionPlan;

	/**
	 * When true the header shows the plan's risk letter, otherwise its GLD017 value. The default
	 * is overwritten in the constructor before i18n reads it.
	 */
	private boolean useRisk = true;

	/**
	 * Owner dialog. It parents the search action and the Ishikawa dialog, and it receives
	 * showMainCard when the panel is closed.
	 */
	private final CfmApListDialog parentDialog;

	/**
	 * Context passed through unchanged to each JPanelIshikawa built for a selected row.
	 */
	private final AcrGuiContext acrGuiContext;

	/**
	 * Widgets created by initComponents; the value labels get their real text in the constructor.
	 */
	private JButton buttonClose;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel labeEntryDateValue;
	private JLabel labelAvisoSap;
	private JLabel labelAvisoSapValue;
	private JLabel labelCfmObject;
	private JLabel labelCfmObjectValue;
	private JLabel labelCriticidad;
	private JLabel labelCriticidadValue;
	private JLabel labelEntryDate;
	private JLabel labelFinishDate;
	private JLabel labelFinishDateValue;
	private JLabel labelInitDate;
	private JLabel labelInitDateValue;
	private JLabel labelName;
	private JLabel labelNameValue;
	private JLabel labelStatus;
	private JLabel labelStatusValue;
	private JPanel panelEntryDate;
	private JPanel panelFinishDate;
	private JPanel panelGld017;
	private JPanel panelInitDate;
	private JPanel panelMain;
	private JPanel panelName;
	private JPanel panelSAP;
	private JPanel panelSAP1;
	private JPanel panelStatus;
	private JPanel panelTableActionPlan;
	private JPanel panellButtons;
	private JScrollPane scrollPanelActionPlan;
	private JTable tableActionPlan;

	/**
	 * Creates the panel showing the given action plan.
	 * 
	 * @param parentDialog
	 * @param ap
	 * @param context
	 */

	public CfmApViewPanel(CfmApListDialog parentDialog, CriticalFailureActionPlan ap, AcrGuiContext context) {
		// Must run first, because every following step calls methods on labels and the table that
		// are null until initComponents creates them.
		initComponents();
		// Read before i18n because i18n chooses the risk or GLD017 caption from this flag;
		// reversing the two calls would caption with the default true.
		useRisk = AcrRiskManager.instance.useRisk();
		i18n();
		acrGuiContext = context;
		actionPlan = ap;
		this.parentDialog = parentDialog;
		
		String name = actionPlan.getName();
		Date dateEntry = actionPlan.getDateEntry();
		Date dateInit = actionPlan.getDateInit();
		Date dateEnd = actionPlan.getDateEnd();
		boolean estado = actionPlan.isOpen();

		labelNameValue.setText(name);

		// In risk mode the dash stays when the plan has no risk.
		String cfmObjectValue = "-";
		if (useRisk) {
			SimocaRisk risk = actionPlan.getRisk();
			cfmObjectValue = risk != null ? risk.getLetter() : "-";
		} else {
			// In GLD017 mode the double is printed with String.valueOf, so a value of 3 shows as
			// "3.0".
			double gld = actionPlan.getGLD017();
			cfmObjectValue = String.valueOf(gld);
		}
		labelCfmObjectValue.setText(cfmObjectValue);

		// All three dates go through the same formatB call, so they share one display format.
		String dateEntryStr = DateFormatRmes.getInstance().formatB(dateEntry);
		labeEntryDateValue.setText(dateEntryStr);

		String dateInitStr = DateFormatRmes.getInstance().formatB(dateInit);
		labelInitDateValue.setText(dateInitStr);

		String dateEndStr = DateFormatRmes.getInstance().formatB(dateEnd);
		labelFinishDateValue.setText(dateEndStr);

		// An open plan shows the Abierto text and a closed one shows Cerrado.
		String statusStr = estado ? Keys.Abierto : Keys.Cerrado;
		labelStatusValue.setText(statusStr);

		// The HTML body with a fixed 800 px width makes the JLabel wrap a long definition over
		// several lines instead of one wide line.
		String textCriticidad = "<html><body style='width: 800px'>" + actionPlan.getDefinition();

		labelCriticidadValue.setText(textCriticidad);

		labelAvisoSapValue.setText(actionPlan.getAvisoSAP());

		// Flattens the rows of each failure mode into one new list. Because sorting happens on
		// this new list, the failure modes' own row lists keep their order.
		List<CriticalFailureMode> listFm = actionPlan.getListFm();
		List<CriticalFailureActionPlanRow> listRows = new ArrayList<>();
		for (CriticalFailureMode failureMode : listFm) {
			List<CriticalFailureActionPlanRow> tempList = new ArrayList<>(failureMode.getListRows());
			listRows.addAll(tempList);
		}
		// Natural ordering of CriticalFailureActionPlanRow sets the row order shown. The row
		// handler relies on the model list keeping this same order, since it indexes that list by
		// table row.
		Collections.sort(listRows);
		// Replaces the four-row placeholder model set in initComponents.
		CfmApRowModel actionPlanModelOnlyRead = new CfmApRowModel(listRows, null, actionPlan, true);
		tableActionPlan.setModel(actionPlanModelOnlyRead);

		tableActionPlan.getTableHeader().setReorderingAllowed(false);

		// Hand cursor over the table signals that clicking a row does something.
		tableActionPlan.addMouseListener(new ListenerMouseChangeCursorOnHover(tableActionPlan, Cursor.HAND_CURSOR));

		// Column indices 0 through 9 are the ones the search action is given to search.
		setPopups(tableActionPlan, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });

	}

	/**
	 * Called on every mouse release over the table. getSelectedRow returns -1 when nothing is
	 * selected, and then no dialog opens.
	 */
	private void ishikawaPanelListener() {
		int selectedRow = tableActionPlan.getSelectedRow();

		if (selectedRow != -1) { // Selección válida

			CfmApRowModel model = (CfmApRowModel) tableActionPlan.getModel();
			// The rows are read back from the model list. Every entry comes from getListRows of a
			// failure mode in this plan.
			CriticalFailureActionPlanRow actionRow = model.getListRows().get(selectedRow);
			// The selected view index is used directly as an index into the model list, which is
			// correct only while view order and model order coincide. Each row knows its failure
			// mode, and the Ishikawa tree is taken from that failure mode.
			CriticalFailureMode selectedCfm = actionRow.getFailureMode();
			IshikawaNodo ishikawaNodo = selectedCfm.getIshikawa();

			// The diagram combines the failure mode's Ishikawa tree with the characteristics the
			// plan holds for that same failure mode.
			JPanelIshikawa ishikawa = new JPanelIshikawa(ishikawaNodo, actionPlan.getListCaracteristicas(selectedCfm),
			        false, acrGuiContext, null);

			// The owner dialog parents the Ishikawa dialog; showMe then displays it.
			CfmApViewIshikawaDialog dialog = new CfmApViewIshikawaDialog(parentDialog, ishikawa);

			dialog.showMe();
		}

	}

	/**
	 * Builds the table's right-click menu with select-all, CSV export, column manager and search,
	 * followed by a separator.
	 */
	private void setPopups(JTable table, int[] cols) {

		TableSearchAction searchAction = new TableSearchAction(parentDialog, table, cols, false);

		JPopupMenu popupTable = new JPopupMenu();
		popupTable.add(new TableSelectAllAction(table));
		popupTable.add(new TableExportCsvAction(table));
		popupTable.add(new TableColumnManagerAction(table));
		popupTable.add(searchAction);
		popupTable.add(new JSeparator());
		table.setComponentPopupMenu(popupTable);

		// The same search action instance is also bound as a keyboard shortcut on the table, so
		// the menu entry and the key trigger one action.
		UtilitiesGUI.addShortcut(table, searchAction, 0);
	}

	/**
	 * Overwrites the placeholder captions from initComponents with localized text looked up
	 * through Keys.
	 */
	private void i18n() {
		labelName.setText(Keys.get("Nombre_del_plan") + ": ");
		labelEntryDate.setText(Keys.get("Fecha_ingreso_del_plan") + ":");
		labelInitDate.setText(Keys.get("Fecha_inicio_acciones") + ":");
		labelFinishDate.setText(Keys.get("Fecha_termino_acciones") + ":");
		labelStatus.setText(Keys.get("Estado") + ":");
		buttonClose.setText(Keys.Cerrar);
		// The caption follows the same useRisk flag the constructor uses to choose the value, so
		// caption and value always match.
		labelCfmObject.setText(useRisk ? Keys.get("Riesgo") + ": " : Keys.get("GLD017") + ": ");
		labelAvisoSap.setText(Keys.get("Aviso_1_SAP"));
		labelCriticidad.setText(Keys.get("Definicion_de_Criticidad"));
	}

	/**
	 * Disposes nothing; it only asks the owner dialog to switch back to its main card.
	 */
	private void closeAction() {
		parentDialog.showMainCard();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the layout as a vertical stack: a general-data section, a dates section and an
        // actions table, each with a titled border, then a button row below.
        panelMain = new JPanel();
        jPanel1 = new JPanel();
        panelName = new JPanel();
        labelName = new JLabel();
        labelNameValue = new JLabel();
        panelGld017 = new JPanel();
        labelCfmObject = new JLabel();
        labelCfmObjectValue = new JLabel();
        panelStatus = new JPanel();
        labelStatus = new JLabel();
        labelStatusValue = new JLabel();
        panelSAP = new JPanel();
        labelAvisoSap = new JLabel();
        labelAvisoSapValue = new JLabel();
        panelSAP1 = new JPanel();
        labelCriticidad = new JLabel();
        labelCriticidadValue = new JLabel();
        jPanel2 = new JPanel();
        panelEntryDate = new JPanel();
        labelEntryDate = new JLabel();
        labeEntryDateValue = new JLabel();
        panelInitDate = new JPanel();
        labelInitDate = new JLabel();
        labelInitDateValue = new JLabel();
        panelFinishDate = new JPanel();
        labelFinishDate = new JLabel();
        labelFinishDateValue = new JLabel();
        panelTableActionPlan = new JPanel();
        scrollPanelActionPlan = new JScrollPane();
        tableActionPlan = new JTable();
        panellButtons = new JPanel();
        buttonClose = new JButton();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The very large maximum size lets the outer BoxLayout give this panel all the space left
        // over by the button row.
        panelMain.setMaximumSize(new Dimension(32700, 32700));
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        jPanel1.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Datos_generales")));
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        // Each field row is fixed at 30 px high but may grow to 32767 px wide, so BoxLayout
        // stretches it sideways only. The 160 px captions line the values up in one column.
        panelName.setMaximumSize(new Dimension(32767, 30));
        panelName.setMinimumSize(new Dimension(10, 30));
        panelName.setPreferredSize(new Dimension(10, 30));
        panelName.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelName.setText("<Nombre>:");
        labelName.setMaximumSize(new Dimension(160, 25));
        labelName.setMinimumSize(new Dimension(160, 25));
        labelName.setPreferredSize(new Dimension(160, 25));
        panelName.add(labelName);

        labelNameValue.setText("jLabel2");
        panelName.add(labelNameValue);

        jPanel1.add(panelName);

        panelGld017.setMaximumSize(new Dimension(32767, 30));
        panelGld017.setMinimumSize(new Dimension(10, 30));
        panelGld017.setPreferredSize(new Dimension(10, 30));
        panelGld017.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelCfmObject.setText("GLD/Riesgo:");
        labelCfmObject.setMaximumSize(new Dimension(160, 25));
        labelCfmObject.setMinimumSize(new Dimension(160, 25));
        labelCfmObject.setPreferredSize(new Dimension(160, 25));
        panelGld017.add(labelCfmObject);

        labelCfmObjectValue.setText("jLabel2");
        panelGld017.add(labelCfmObjectValue);

        jPanel1.add(panelGld017);

        panelStatus.setMaximumSize(new Dimension(32767, 30));
        panelStatus.setMinimumSize(new Dimension(10, 30));
        panelStatus.setPreferredSize(new Dimension(10, 30));
        panelStatus.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStatus.setText("<Estado>:");
        labelStatus.setMaximumSize(new Dimension(160, 25));
        labelStatus.setMinimumSize(new Dimension(160, 25));
        labelStatus.setPreferredSize(new Dimension(160, 25));
        panelStatus.add(labelStatus);

        labelStatusValue.setText("jLabel2");
        panelStatus.add(labelStatusValue);

        jPanel1.add(panelStatus);

        panelSAP.setMaximumSize(new Dimension(32767, 30));
        panelSAP.setMinimumSize(new Dimension(10, 30));
        panelSAP.setPreferredSize(new Dimension(10, 30));
        panelSAP.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAvisoSap.setText("Aviso 1 SAP:");
        labelAvisoSap.setMaximumSize(new Dimension(160, 25));
        labelAvisoSap.setMinimumSize(new Dimension(160, 25));
        labelAvisoSap.setPreferredSize(new Dimension(160, 25));
        panelSAP.add(labelAvisoSap);

        labelAvisoSapValue.setText("jLabel2");
        panelSAP.add(labelAvisoSapValue);

        jPanel1.add(panelSAP);

        // The criticality row has a 150 px minimum height and no maximum, so it can grow to fit
        // the wrapped HTML definition.
        panelSAP1.setMinimumSize(new Dimension(10, 150));
        panelSAP1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelCriticidad.setText("Definición Criticidad:");
        labelCriticidad.setMaximumSize(new Dimension(160, 25));
        labelCriticidad.setMinimumSize(new Dimension(160, 25));
        labelCriticidad.setPreferredSize(new Dimension(160, 25));
        panelSAP1.add(labelCriticidad);

        labelCriticidadValue.setText("jLabel1");
        panelSAP1.add(labelCriticidadValue);

        jPanel1.add(panelSAP1);

        panelMain.add(jPanel1);

        jPanel2.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Fechas")));
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

        panelEntryDate.setMaximumSize(new Dimension(32767, 30));
        panelEntryDate.setMinimumSize(new Dimension(10, 30));
        panelEntryDate.setPreferredSize(new Dimension(10, 30));
        panelEntryDate.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelEntryDate.setText("<Fecha_de_ingreso>:");
        labelEntryDate.setMaximumSize(new Dimension(160, 25));
        labelEntryDate.setMinimumSize(new Dimension(160, 25));
        labelEntryDate.setPreferredSize(new Dimension(160, 25));
        panelEntryDate.add(labelEntryDate);

        labeEntryDateValue.setText("jLabel4");
        panelEntryDate.add(labeEntryDateValue);

        jPanel2.add(panelEntryDate);

        panelInitDate.setMaximumSize(new Dimension(32767, 30));
        panelInitDate.setMinimumSize(new Dimension(10, 30));
        panelInitDate.setPreferredSize(new Dimension(10, 30));
        panelInitDate.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelInitDate.setText("<Fecha_de_inicio>:");
        labelInitDate.setMaximumSize(new Dimension(160, 25));
        labelInitDate.setMinimumSize(new Dimension(160, 25));
        labelInitDate.setPreferredSize(new Dimension(160, 25));
        panelInitDate.add(labelInitDate);

        labelInitDateValue.setText("jLabel4");
        panelInitDate.add(labelInitDateValue);

        jPanel2.add(panelInitDate);

        panelFinishDate.setMaximumSize(new Dimension(32767, 30));
        panelFinishDate.setMinimumSize(new Dimension(10, 30));
        panelFinishDate.setPreferredSize(new Dimension(10, 30));
        panelFinishDate.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFinishDate.setText("<Fecha_de_termino>:");
        labelFinishDate.setMaximumSize(new Dimension(160, 25));
        labelFinishDate.setMinimumSize(new Dimension(160, 25));
        labelFinishDate.setPreferredSize(new Dimension(160, 25));
        panelFinishDate.add(labelFinishDate);

        labelFinishDateValue.setText("jLabel6");
        panelFinishDate.add(labelFinishDateValue);

        jPanel2.add(panelFinishDate);

        panelMain.add(jPanel2);

        panelTableActionPlan.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Acciones")));
        panelTableActionPlan.setLayout(new BoxLayout(panelTableActionPlan, BoxLayout.LINE_AXIS));

        // Placeholder model only; the constructor replaces it with the plan's row model.
        tableActionPlan.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableActionPlan.getTableHeader().setReorderingAllowed(false);
        // Mouse release on the table is the only trigger for the Ishikawa dialog.
        tableActionPlan.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                tableActionPlanMouseReleased(evt);
            }
        });
        scrollPanelActionPlan.setViewportView(tableActionPlan);

        panelTableActionPlan.add(scrollPanelActionPlan);

        panelMain.add(panelTableActionPlan);

        add(panelMain);

        // The button row is capped at 30 px high and right-aligned, so spare height goes to
        // panelMain.
        panellButtons.setMaximumSize(new Dimension(32767, 30));
        panellButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panellButtons.add(buttonClose);

        add(panellButtons);
    }

    /**
     * Delegates to ishikawaPanelListener, which ignores the event and reads the table selection
     * instead.
     */
    private void tableActionPlanMouseReleased(MouseEvent evt) {
        ishikawaPanelListener();
    }

    /**
     * Delegates to closeAction, which returns the owner dialog to its main card.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        closeAction();
    }

}

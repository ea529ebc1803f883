/*
 * Shows a wizard page with an editable two-column table of standards rows, bound to a table model
 * that the wizard context keeps between visits. The constructor first builds the generated
 * widgets. It then reads the context to fill the labels and bind the table, and adds one blank row
 * on every construction, even when the model came back from the context. A card panel switches
 * between a table-only view and a help view in which the same table panel sits in the left half of
 * a split pane. The help button toggles between the two views. saveData hands the model back to
 * the context, and the include checkbox mirrors the showPanel flag.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel6;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage6;
import cl.cgs.critialfailuremode.gui.wizard.models.editors.AcrWizModelEditor6;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * JPanel sub-panel que aparece dentro del wizard ACR.
 * Corresponde a la tabla de estándares a actualizar (página 6 del wizard).
 */

public class AcrWizardPanelPage6 extends JPanel implements AcrWizardPanelPageInterface {


    // Atributos;
    private final AcrWizardContext contextWizard;

    /** Indica si el panel se añadirá al informe PDF en formación **/
    private transient boolean showPanel = true;

    /**
     * Returned by getPanelNumber; callers use it to identify this page.
     */
    public static final int PANEL_NUMBER = 6;
    /** Indica si se esta mostrando el panel de ayuda o no. */
    private boolean showHelp;
    /** Filas de la tabla */
    private List<AcrWizRowModel6> listRows;
    /**
     * The model is also what saveData stores in the context, and listRows is always the model's
     * own list, so edits through either one reach the other.
     */
    private AcrWizModelPage6 model;


    // Constructor
    public AcrWizardPanelPage6(AcrWizardContext contextWizard) {
        // initComponents must run before i18n and initMyComponents, because both dereference
        // widgets that only initComponents creates.
        this.showHelp = false;
        initComponents();
        i18n();
        initMyComponents();

        // Assigned after the widgets exist but before any step below that reads the context
        // (labels, table model, popups).
        this.contextWizard = contextWizard;
        initCheckInclude();     // Inicializar el check de inclusión de acuerdo con el valor de showPanel.
        labelTitle.setText(this.getTitulo());
        labelFm.setText(contextWizard.getFailureMode().getName());
        // initTable sets model, so the default row added next depends on running after it. That
        // row is added even when the context already held rows.
        initTable();
        /** Se agrega una fila por defecto */
        initDefaultRow();
        // Must follow initTable, because the cards show panelTable, which by then already holds
        // the bound table.
        initCards();
        initHelp();
        // Deferred because the split pane has no width until it has been laid out.
        setDividerLocation();

        /** Cursor de mano sobre la primera y segunda columna */
        table.addMouseMotionListener(new ListenerMouseChangeCursorHandOverTable(table, new int[]{0, 1}));

    }



    /**
     * Only the checkbox label is localized here; the other texts are set from Keys in
     * initComponents or by the constructor.
     */
    private void i18n() {
        checkInclude.setText(Keys.Incluir);
    }



    /**
     * Copies the showPanel default (true) into the checkbox so the UI starts in step with the
     * flag.
     */
    private void initCheckInclude() {
        this.checkInclude.setSelected(this.showPanel());
    }



	/**
	 * Overrides the look of the generated table: white body and a bold white-on-black header.
	 */
	private void initMyComponents() {
		table.setBackground(Color.white);
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.black);
        table.getTableHeader().setForeground(Color.white);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
	}

	/**
	 * Fills the right half of the help split; the left half receives the table when showCard
	 * switches to the help card.
	 */
	private void initHelp() {
		AcrWizHelpPage6 help = new AcrWizHelpPage6();
        panelRight.add(help);
    }

    /**
     * Drops the generated "card2"/"card3" entries and re-adds both panels under the names that
     * showCard uses.
     */
    private void initCards() {
        panelCard.removeAll();
        panelCard.add(panelHelp, "CARD_HELP");
        panelCard.add(panelMain, "CARD_MAIN");
        showCard("CARD_MAIN");
    }

    /**
     * A Swing component can have only one parent, so both hosts are emptied and panelTable is
     * added to the one that belongs to the chosen card. Any other name leaves both hosts empty and
     * the current card unchanged.
     */
    public void showCard(String name) {
        panelMain.removeAll();
        panelLeft.removeAll();
        CardLayout layout = (CardLayout) panelCard.getLayout();
        switch (name) {
            case "CARD_MAIN":
                panelMain.add(panelTable);
                layout.show(panelCard, "CARD_MAIN");
                break;
            case "CARD_HELP":
                panelLeft.add(panelTable);
                layout.show(panelCard, "CARD_HELP");
                break;
        }
    }

    /**
     * Each call flips showHelp, so two calls return to the main card.
     */
    public void showHelp() {
        showHelp = !showHelp;
        if (showHelp) {
            showCard("CARD_HELP");
        } else {
            showCard("CARD_MAIN");
        }
    }

    private void setDividerLocation() {
        SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				// Puts the divider at half the split width. For example, a 900 px split puts it at
				// 450.
				AcrWizardPanelPage6.this.split.setDividerLocation(split.getSize().width / 2);
				
			}
		} );
    }


    /**
     * Stores a reference, not a copy; initTable on a later page instance reads this same model
     * back.
     */
    public void saveData() {
        contextWizard.setPage6_tableModel(model);
    }

    /**
     * Builds the table's right-click menu with select-all, CSV export, column manager and search.
     * cols limits which columns the search action uses, and the same search action is also
     * registered as a keyboard shortcut on the table.
     */
    private void setPopups(JTable table, int[] cols) {
        TableSearchAction searchAction = new TableSearchAction(contextWizard.getParentDialog(), table, cols, false);
        JPopupMenu popupTable = new JPopupMenu();
        {
            popupTable.add(new TableSelectAllAction(table));
            popupTable.add(new TableExportCsvAction(table));
            popupTable.add(new TableColumnManagerAction(table));
            popupTable.add(searchAction);
            popupTable.add(new JSeparator());

            table.setComponentPopupMenu(popupTable);

            UtilitiesGUI.addShortcut(table, searchAction, 0);
        }

    }

    
    
    /**
     * Configura la tabla de estándares a actualizar para su correcto funcionamiento.
     */        
    private void initTable() {
    	// Reuses the model saved by an earlier saveData call, so rows survive rebuilding the page.
    	this.model	 = this.contextWizard.getPage6_tableModel();
    	if(model == null){//No estaba seteado en el contexto, se crea vacío
    		this.listRows = new ArrayList<AcrWizRowModel6>();
    		model		 = new AcrWizModelPage6(listRows, true);
    	}
    	// Re-read from the model in both branches, so addRow and removeRow edit the list the model
    	// actually displays.
    	this.listRows = model.getListRows();
        this.table.setModel(model);
		AcrWizModelEditor6  editor = new AcrWizModelEditor6();

        // Applies to every column whose class resolves to Object, unless a column editor overrides
        // it.
        this.table.setDefaultEditor(Object.class, editor);//cualquier clase usa este editor.

		// Column 0 gets its own plain text editor whose document caps input at 180 characters.
		JTextField txtCol = new JTextField();
		txtCol.setDocument(new LimitedCharacterRow(180));
		this.table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(txtCol));
		
		// Splits the scroll pane width between the two columns at 85% and 15%. For example, 1000
		// px gives 850 and 150.
		TableUtilities.setWidthAsPercentages(jScrollPane1.getWidth(), table, 0.85 , 0.15);
		
		//Setear pop-ups
		this.setPopups(table, new int[]{0,1});
		
		
	}
    
    /**
     * The new row has empty text and the current date, and goes through model.addRow, unlike
     * addRow below.
     */
    private void initDefaultRow() {
    	AcrWizRowModel6 row = new AcrWizRowModel6("", new Date());
    	model.addRow(row);
	}

 
    /**
     * Obtiene título.
     * 
     * @return <i>String</i>.
     */
	public String getTitulo() {
		// Title text comes from the localized key, not from any page state.
		return Keys.get("Estandares_a_Actualizar");
	}

	/**
	 * Returns the live list, so callers see later adds and removals.
	 */
	public List<AcrWizRowModel6> getListStandards() {
		return listRows;
	}
 
	public JTable getTable(){
		return this.table;
	}
	
	/**
	 * Añade una nueva fila al modelo de datos.
	 */
	public void addRow(){
		// Appends to the backing list directly and then fires a full data change so the table
		// re-reads every row.
		AcrWizRowModel6 row = new AcrWizRowModel6("", new Date());
		listRows.add(row);
		model.fireTableDataChanged();
	}
	
	
	/**
	 * Remueve la fila seleccionada del modelo de datos.
	 * Si no hay fila seleccionada no hace nada.
	 */
	public void removeRow(){
		// getSelectedRow returns -1 when nothing is selected. remove(-1) then throws
		// IndexOutOfBoundsException, which is caught, so the call does nothing.
		int selectedRow = table.getSelectedRow();
		try{
			listRows.remove(selectedRow);
			model.fireTableDataChanged();
		}catch(IndexOutOfBoundsException e){}
	}
	

    // Variables declaration - do not modify
    private javax.swing.JPanel PanelRows;
    /**
     * Its state is kept equal to showPanel by setShowPanel and initCheckInclude.
     */
    private javax.swing.JCheckBox checkInclude;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelFm;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelHelp;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration

    private void initComponents() {

        jPanel11 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        labelFm = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        checkInclude = new javax.swing.JCheckBox();
        panelCard = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        PanelRows = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelHelp = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        labelTitle.setFont(new java.awt.Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24));
        labelFm.setText("nombre modo de falla");
        jPanel6.add(labelFm);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButton1.setText("?");
        jButton1.setToolTipText(Keys.get("Ayuda"));
        jButton1.setPreferredSize(new java.awt.Dimension(50, 29));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1);

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        jPanel5.add(checkInclude);

        jPanel11.add(jPanel5);

        add(jPanel11, java.awt.BorderLayout.NORTH);

        panelCard.setLayout(new java.awt.CardLayout());

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.LINE_AXIS));

        panelTable.setLayout(new java.awt.BorderLayout());

        PanelRows.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jButton2.setText("+");
        jButton2.setToolTipText(Keys.get("Agregar_nuevo_acontecimiento"));
        jButton2.setPreferredSize(new java.awt.Dimension(50, 29));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        PanelRows.add(jButton2);

        jButton3.setText("-");
        jButton3.setToolTipText(Keys.get("Eliminar_acontecimiento"));
        jButton3.setPreferredSize(new java.awt.Dimension(50, 29));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        PanelRows.add(jButton3);

        panelTable.add(PanelRows, java.awt.BorderLayout.NORTH);

        // Placeholder model; initTable replaces it with the page model.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelMain.add(panelTable);

        // These card names are discarded by initCards, which re-registers the panels as CARD_MAIN
        // and CARD_HELP.
        panelCard.add(panelMain, "card2");

        panelHelp.setLayout(new javax.swing.BoxLayout(panelHelp, javax.swing.BoxLayout.LINE_AXIS));

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        // Left side starts empty; showCard moves panelTable here for the help view.
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));
        split.setRightComponent(panelRight);

        panelHelp.add(split);

        panelCard.add(panelHelp, "card3");

        add(panelCard, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * User clicks write the checkbox state back into showPanel.
     */
    private void checkIncludeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
    	this.setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    /**
     * Help button toggles between the main and help cards.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        showHelp();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * "+" button appends a blank row.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        addRow();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * "-" button removes the selected row, if any.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        removeRow();
    }//GEN-LAST:event_jButton3ActionPerformed

	public boolean showPanel() {
		return showPanel;
	}

	/**
	 * Also updates the checkbox, so calls from code keep the UI in step. setSelected fires no
	 * ActionEvent, so this does not re-enter checkIncludeActionPerformed.
	 */
	public void setShowPanel(boolean show) {
		this.showPanel = show;
    	this.checkInclude.setSelected(show);
	}
	
	public int getPanelNumber() {
		return PANEL_NUMBER;
	}
	
	/**
	 * For example, 6 gives "6".
	 */
	public String getPanelNumberAsString() {
		return Integer.toString(this.getPanelNumber());
	}
}

/*
 * Modal dialog for choosing which indicators, out of all those KpiClusterKpis knows, are selected.
 * The table has a checkbox column plus symbol and full name, and can be filtered by search text.
 * Each indicator is wrapped in a KpiBean with a selected flag. allBeans holds every bean and
 * showBeans holds the filtered subset the table shows; both hold the same bean objects, so ticks
 * survive filtering. Every button and search action first stops the table's cell editor,
 * committing a pending checkbox edit. After showMe returns, callers read isOk and getSeletedKpis.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class KpiClusterMainKpiManagerDialog extends JDialog {
    
    /**
     * Initial selection, used only in initValues to preset each bean's tick through contains.
     */
    private List<IIndicator> kpis;
    /**
     * One bean per indicator, in the order getAllKpis returns. It is the source for
     * getSeletedKpis.
     */
    private List<KpiBean> allBeans;
    /**
     * Rows currently shown. Row index n of the table is showBeans.get(n).
     */
    private List<KpiBean> showBeans;
    
    /**
     * Set true only by the accept button. Close and the window's close box leave it false.
     */
    private boolean ok = false;

    public KpiClusterMainKpiManagerDialog( Window window, List<IIndicator> selectedKpis ) {
        super( window, Keys.get( "Seleccione_indicadores" ) , Dialog.ModalityType.APPLICATION_MODAL ) ;
        
        this.kpis = selectedKpis;
        
        // Builds components first, then sets localized texts on them, then installs the model,
        // renderer, editor and listeners that use those components.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText( Keys.Aceptar );
        buttonClose.setText( Keys.Cerrar );
        buttonCleanSearch.setText( Keys.Limpiar );
        
        buttonOk.setToolTipText( Keys.Aceptar );
        buttonClose.setToolTipText( Keys.Cerrar );
        buttonCleanSearch.setToolTipText( Keys.Limpiar );
        buttonCheck.setToolTipText( Keys.get("Chequear_filas_seleccionadas" ) );
        buttonUncheck.setToolTipText( Keys.get( "Deschequear_filas_seleccionadas" ) );
        
        labelSearch.setText( Keys.get( "Buscar" ) );
    }

    private void initValues() {
        buttonCheck.setText( "" );
        buttonUncheck.setText( "" );

        // Icons take the place of the placeholder "x" and "." texts cleared just above.
        buttonCheck.setIcon ( new ImageIcon ( getClass().getResource("/icons/check.png" ) ) );
        buttonUncheck.setIcon ( new ImageIcon ( getClass().getResource( "/icons/uncheck.png" ) ) );
        
        //los 2 a usar
        this.showBeans = new ArrayList<>();
        
        
        // Only these indicators can be shown or returned. A selected indicator missing from this
        // list is dropped from getSeletedKpis.
        List<IIndicator> allKpis = KpiClusterKpis.getInstance().getAllKpis ( );
        
        this.allBeans = new ArrayList<>();
        
        for( IIndicator kpi : allKpis ) {
            KpiBean bean = new KpiBean ( );
            bean.kpi = kpi;
            // contains relies on the indicator's equals to match the caller's list against the
            // full list.
            bean.selected = this.kpis.contains( kpi );
            this.allBeans.add( bean );
        }

        //de partida se muestra todo
        restartShowBeans();
        
        // Replaces the placeholder four-column model from initComponents. The renderer and editor
        // are registered for Object, so they serve every column.
        table.setModel( new TableModel() );
        table.setDefaultRenderer( Object.class, new TableRenderer() );
        table.setDefaultEditor( Object.class, new TableEditor() );
        TableUtilities.configure( this.table, new int[] { 35, 80, 310 } );

        // Refilters after each key release, starting again from allBeans, so deleting characters
        // widens the result.
        this.textSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                
                /**
                 * detiene al editor de la tabla en el caso de que este editando una celda
                 */
                KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
                
                String text = textSearch.getText();
                
                // An empty search shows every bean again in the original order.
                if( text.isEmpty() ) {
                    restartShowBeans();
                } else { 
                    //filtra
                    showBeans.clear();
                    for(KpiBean bean : allBeans) {
                        //si contiene la palabra en nombre o simbolo lo dejo pasar
                        IIndicator kpi = bean.kpi;
                        
                        // Case-insensitive substring match on getName or getSymbol. Typing "ab"
                        // keeps an indicator with symbol "AB1", but text that appears only in the
                        // full name shown in the table does not match.
                        String textlc = text.toLowerCase();
                        String namelc = kpi.getName().toLowerCase();
                        String symbollc = kpi.getSymbol().toLowerCase();
                        
                        if( namelc.contains( textlc ) || symbollc.contains( textlc ) ) {
                            showBeans.add(bean);    
                        }
                    }
                }
                // The model reads its size straight from showBeans, so updateUI is what makes the
                // table show the new row set.
                table.updateUI();
            }
            
        });
        
        // The handler wired in initComponents is empty, so this listener is what clears the
        // search.
        this.buttonCleanSearch.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                /**
                 * detiene al editor de la tabla en el caso de que este editando una celda
                 */
                KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
                
                textSearch.setText("");
                restartShowBeans();
                table.updateUI();
            }
            
        });
        
    }
    
    /**
     * Refills the same list object, because the table model reads showBeans through the dialog
     * field.
     */
    private void restartShowBeans() {
        this.showBeans.clear();
        for(KpiBean bean : allBeans) {
            this.showBeans.add(bean);
        }
    }

    /**
     * The fixed 500x600 size overrides the size from pack. The call blocks until the dialog is
     * disposed.
     */
    public void showMe() {
        this.setSize( 500, 600 );
        this.setLocationRelativeTo( null );
        this.setVisible( true );
    }
    
    public boolean isOk() {
        return this.ok;
    }
    
    /**
     * Reads allBeans, so ticked indicators hidden by the filter are still returned, in getAllKpis
     * order. It reflects the current ticks whatever isOk says.
     */
    public List<IIndicator> getSeletedKpis() {
        List<IIndicator> list = new ArrayList<>();
        for(KpiBean bean : this.allBeans) {
            if( bean.selected )
                list.add( bean.kpi );
        }
        return list;
    }
    
    
    /**
     * Mutable holder shared by allBeans and showBeans. A tick made in the filtered view is
     * therefore seen by getSeletedKpis.
     */
    private class KpiBean {
        private boolean selected = false;
        private IIndicator kpi = null;
    }
    
    private class TableModel extends EditableTableModel {

        /**
         * The first header is empty; that column holds the checkboxes.
         */
        private String[] colNames = new String[] { "", Keys.get("Simbolo"), Keys.get("Nombre") } ;

        @Override
        public int getRowCount( ) {
            return KpiClusterMainKpiManagerDialog.this.showBeans.size( );
        }

        @Override
        public int getColumnCount( ) {
            return this.colNames.length;
        }

        @Override
        public String getColumnName( int column ) {
            return this.colNames[column];
            
        }

        @Override
        public boolean isCellEditable( int row, int column ) {
            // Only the checkbox column can be edited. Symbol and name are read-only.
            return column == 0;
        }

        @Override
        public Object getValueAt( int rowIndex, int columnIndex ) {
            // Column 0 gives a Boolean for the check renderer. Column 1 gives the symbol, and any
            // other column the full name, both as Strings for the label renderer.
            KpiBean bean = KpiClusterMainKpiManagerDialog.this.showBeans.get(rowIndex);
            if(columnIndex == 0) {
                return bean.selected;
            }
            else if(columnIndex == 1) {
                return bean.kpi.getSymbol();
            }else {
                return bean.kpi.getFullName();
            }
        }

        @Override
        public void setValueAt( Object value, int row, int column ) {
            if(column == 0) //solo lo editable
            {
                KpiBean bean = KpiClusterMainKpiManagerDialog.this.showBeans.get(row);
                // Column 0 receives the Boolean that TableEditor.getValue returns. Writes to other
                // columns are ignored.
                bean.selected = (Boolean) value;
            }
        }
    }

    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();
        
        public TableRenderer( ) {
            
        }
        
        @Override
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            // The casts rely on the model returning a Boolean in column 0 and Strings elsewhere.
            if(column == 0) {
                CheckCellRenderer ccr = factory.getCheck( 0 );
                return ccr.getComponent( (Boolean)value, isSelected );
            }else {
                LabelCellRenderer lcr = factory.getLabel( );
                return lcr.getComponent( (String)value, isSelected );
            }
        }
        
    }
    
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        /**
         * Returns null for the other columns, which the model never marks editable.
         */
        public Component getComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
            
            if(column == 0) {
                CheckCellEditor cce = factory.getCheck( 0 );
                return cce.getComponent( (Boolean)value );
            }else {
                return null;
            }
        }

        public Object getValue( Component component, int row, int column ) {
            if(column == 0) {
                CheckCellEditor cce = factory.getCheck(  );
                return cce.isSelected( );
            }else {
                return null;
            }
        }
    }
    
    /**
     * Selected table rows are mapped to showBeans by index, so the ticks change on the visible
     * beans. With no rows selected nothing changes, but the table is still refreshed.
     */
    private void select( boolean flag ) {
        int[] selectedRows = this.table.getSelectedRows( );

        if(selectedRows.length > 0) {
             for ( int i = 0; i < selectedRows.length; i++ ) {
                int index = selectedRows[i];
                KpiBean bean = KpiClusterMainKpiManagerDialog.this.showBeans.get(index);
                bean.selected = flag;
            }
        }
        
        this.table.updateUI();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        jPanel2 = new JPanel();
        labelSearch = new JLabel();
        textSearch = new JTextField();
        buttonCleanSearch = new JButton();
        panelButtons = new JPanel();
        panelNorth = new JPanel();
        buttonCheck = new JButton();
        buttonUncheck = new JButton();
        jPanel1 = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BorderLayout());

        // Placeholder model, replaced in initValues by TableModel.
        table.setModel(new DefaultTableModel(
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
        scroll.setViewportView(table);

        panelCenter.add(scroll, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder texts here and on the buttons below are overwritten by initI18NResources.
        labelSearch.setText("Buscar");
        jPanel2.add(labelSearch);

        textSearch.setColumns(20);
        jPanel2.add(textSearch);

        buttonCleanSearch.setText("Limpiar");
        // Does nothing through this handler. The clear logic is the listener added in initValues.
        buttonCleanSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCleanSearchActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCleanSearch);

        panelCenter.add(jPanel2, BorderLayout.SOUTH);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonCheck.setText("x");
        buttonCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCheckActionPerformed(evt);
            }
        });
        panelNorth.add(buttonCheck);

        buttonUncheck.setText(".");
        buttonUncheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUncheckActionPerformed(evt);
            }
        });
        panelNorth.add(buttonUncheck);

        panelButtons.add(panelNorth, BorderLayout.WEST);

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClose);

        panelButtons.add(jPanel1, BorderLayout.EAST);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Stopping the edit first still commits the last tick to its bean, even though ok becomes
     * false.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        
        /**
         * detiene al editor de la tabla en el caso de que este editando una celda
         */
       KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
       
        this.ok = false;
        this.dispose();
    }

    /**
     * The editor must stop before ok is set, or the checkbox being edited would not reach its bean
     * before getSeletedKpis reads the ticks.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {
        
        /**
         * detiene al editor de la tabla en el caso de que este editando una celda
         */
       KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
        
        this.ok = true;
        this.dispose();
    }

    private void buttonUncheckActionPerformed(ActionEvent evt) {
        
        /**
         * detiene al editor de la tabla en el caso de que este editando una celda
         */
       KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
        
        // Unticks every highlighted row of the current filtered view.
        this.select(false);
    }

    private void buttonCheckActionPerformed(ActionEvent evt) {
        
        /**
         * detiene al editor de la tabla en el caso de que este editando una celda
         */
       KpiClusterMainKpiManagerDialog.this.table.getDefaultEditor(Object.class).stopCellEditing();
        
        // Ticks every highlighted row of the current filtered view.
        this.select(true);
    }

    private void buttonCleanSearchActionPerformed(ActionEvent evt) {
    }
    
    
    // Variables declaration - do not modify
    private JButton buttonCheck;
    private JButton buttonCleanSearch;
    private JButton buttonClose;
    private JButton buttonOk;
    private JButton buttonUncheck;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel labelSearch;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JScrollPane scroll;
    private JTable table;
    private JTextField textSearch;
    // End of variables declaration

    
}

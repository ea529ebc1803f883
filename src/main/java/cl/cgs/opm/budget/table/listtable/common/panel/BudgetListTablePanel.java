/*
 * Side-by-side budget view built on a split pane. The header table on the left has subsystem and
 * indicator columns, and the data table on the right has the accumulated value plus twelve months.
 * Row heights are kept equal and one vertical scroll bar is shared so the rows line up. The
 * constructor takes a data model, picks matching renderers and builds the header model on the same
 * main root. The panel also acts as a ListTableModel by forwarding every indicator read and write
 * to the data model. update() refreshes after values change, and update(Subsystem) moves both
 * tables to a new root.
 */
package cl.cgs.opm.budget.table.listtable.common.panel;

import cl.cgs.opm.budget.table.listtable.brechas.model.BudgetBrechasDataListTableModel;
import cl.cgs.opm.budget.table.listtable.brechas.renderer.DiferenciasDataListTableCellRenderer;
import cl.cgs.opm.budget.table.listtable.brechas.renderer.DiferenciasHeaderListTableRenderer;
import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.config.columnas.ListVisibleColumnConfig;
import cl.cgs.opm.budget.table.listtable.common.config.indicator.BudgetIndicatorConfig;
import cl.cgs.opm.budget.table.listtable.common.model.BudgetDataListTableModel;
import cl.cgs.opm.budget.table.listtable.common.model.BudgetHeaderListTableModel;
import cl.cgs.opm.budget.table.listtable.common.model.DefaultDataListTableModel;
import cl.cgs.opm.budget.table.listtable.common.model.ListTableModel;
import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetDataListTableCellRenderer;
import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetHeaderListTableRenderer;
import cl.cgs.rmes.common.Subsystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

/**
 *
 * Lista de Subsistemas que dependen de la capa que se
 * le ponga de subsistemas(Hijos, Subhijos, etc)
 *
 */
public class BudgetListTablePanel extends JPanel implements BudgetListModelPanel, ListTableModel {

    /**
     * The root currently displayed; it starts as the model's main root and follows
     * update(Subsystem).
     */
    private Subsystem rootShowed;
    private final DefaultDataListTableModel model;
    private BudgetHeaderListTableModel headerModel;
    private int defaultSize;
    private final int COLUMN_WIDTH = 100;
    private JSplitPane jSplitPane1;
    private JScrollPane scrollData;
    private JScrollPane scrollHeader;
    private JTable tableData;
    private JTable tableHeader;

    public BudgetListTablePanel(Subsystem root) {
        this(new BudgetDataListTableModel(root));
    }

    public BudgetListTablePanel(DefaultDataListTableModel model){
        this.model = model;
        // initComponents must run first, because it creates the tables and scroll panes that the
        // following lines configure. It gives them placeholder models, which are replaced right
        // after.
        initComponents();
        tableData.setModel(model);
        // A BudgetBrechasDataListTableModel gets the Diferencias renderers for both tables; any
        // other model gets the plain budget renderers.
        BudgetHeaderListTableRenderer renderer =  model instanceof BudgetBrechasDataListTableModel ?
                new DiferenciasHeaderListTableRenderer() : new BudgetHeaderListTableRenderer();
        tableData.setDefaultRenderer(Object.class,model instanceof BudgetBrechasDataListTableModel ?
                new DiferenciasDataListTableCellRenderer() : new BudgetDataListTableCellRenderer());
        headerModel = new BudgetHeaderListTableModel(model.getMainRoot(),renderer);
        rootShowed = model.getMainRoot();
        tableHeader.setModel(headerModel);
        tableHeader.setDefaultRenderer(Object.class,renderer);//renderers para la tabla
        // The same header renderer object also serves as the cell editor, matching the header
        // model where only the subsystem column is editable.
        tableHeader.setDefaultEditor(Object.class,renderer);
        // Base height unit for one indicator line: the table's initial row height plus 3. It must
        // be computed before updateRowHeight uses it.
        defaultSize = tableData.getRowHeight()+3;
        updateRowHeight();
        // Setting min and max to the same value pins the header columns at 300 and 100 pixels.
        tableHeader.getColumnModel().getColumn(BudgetHeaderListTableModel.SUBSISTEMA).setMinWidth(300);
        tableHeader.getColumnModel().getColumn(BudgetHeaderListTableModel.SUBSISTEMA).setMaxWidth(300);
        tableHeader.getColumnModel().getColumn(BudgetHeaderListTableModel.INDICADOR).setMinWidth(100);
        tableHeader.getColumnModel().getColumn(BudgetHeaderListTableModel.INDICADOR).setMaxWidth(100);
        setColumnsWidth(COLUMN_WIDTH);
        // Both scroll panes get this one bar and no horizontal bar, so scrolling moves the header
        // rows and data rows together.
        JScrollBar sb = new JScrollBar();

        scrollHeader.setVerticalScrollBar(sb);
        scrollHeader.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollData.setVerticalScrollBar(sb);
        scrollData.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Data columns keep their own widths instead of being stretched to fill the viewport.
        tableData.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        tableHeader.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableHeader.getTableHeader().setReorderingAllowed(false);//permisos de arrastre de columnas

    }

    public DefaultDataListTableModel getModel() {
        return model;
    }

    @Override
    public final void setRowHeight(int height) {
        tableData.setRowHeight(height);
        tableHeader.setRowHeight(height);//misma altura que la dinamica
    }

    /**
     * Rows grow with the number of selected indicators reported by BudgetIndicatorConfig. With a
     * row height of 16, defaultSize is 19, so one indicator gives 26 and three give 57.
     */
    public final void updateRowHeight(){
        int ind = BudgetIndicatorConfig.getAmountOfSelectedIndicators(this);
        if(ind == 1){
            setRowHeight(defaultSize + 7);
        }else
            setRowHeight(ind * defaultSize);
    }



    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSplitPane1 = new JSplitPane();
        scrollHeader = new JScrollPane();
        tableHeader = new JTable();
        scrollData = new JScrollPane();
        tableData = new JTable();

        setPreferredSize(new Dimension(0, 0));
        setLayout(new BorderLayout());

        jSplitPane1.setPreferredSize(new Dimension(0, 0));

        scrollHeader.setMaximumSize(new Dimension(600, 32767));
        scrollHeader.setMinimumSize(new Dimension(100, 27));
        scrollHeader.setPreferredSize(new Dimension(350, 402));

        // Placeholder 4 by 4 models; the constructor replaces both with the real models.
        tableHeader.setModel(new DefaultTableModel(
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
        tableHeader.setMinimumSize(new Dimension(150, 64));

        scrollHeader.setViewportView(tableHeader);

        jSplitPane1.setLeftComponent(scrollHeader);

        tableData.setModel(new DefaultTableModel(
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
        scrollData.setViewportView(tableData);

        jSplitPane1.setRightComponent(scrollData);

        add(jSplitPane1, BorderLayout.CENTER);
    }

    @Override
    public void update() {
        // Fires the data change first, then the structure change, on both models. The structure
        // change makes each JTable rebuild its columns from the model, so column widths set
        // earlier need reapplying afterwards, for instance through updateColumns.
        model.fireTableDataChanged();
        headerModel.fireTableDataChanged();
        model.fireTableStructureChanged();
        headerModel.fireTableStructureChanged();
        // Recomputed last so the row height reflects the current indicator count.
        updateRowHeight();
    }

    @Override
    public void setAcumulado(String nick, BudgetIndicator ind) {
        model.setAcumulado(nick, ind);
    }

    @Override
    public void setMonth(String nick, BudgetIndicator ind, int month) {
        model.setMonth(nick, ind, month);
    }

    @Override
    public BudgetIndicator getMonth(String nick, int month) {
        return model.getMonth(nick, month);
    }

    @Override
    public BudgetIndicator getAcumulado(String nick) {
        return model.getAcumulado(nick);
    }

    @Override
    public void update(Subsystem root) {
        // Only the displayed root moves. Both models keep their mainRoot, so getMonthRoot and
        // getAcumuladoRoot still read the original root.
        rootShowed = root;
        model.update(root);
        headerModel.update(root);
    }



    public List<Subsystem> getSelectedSubsystems() {
        return headerModel.getSelectedSubsystems();
    }

    @Override
    public void setAcumulado(Subsystem ss, BudgetIndicator ind) {
        // The Subsystem overloads reduce to the nickname, the key the nickname methods use.
        setAcumulado(ss.getNickname(),ind);
    }

    @Override
    public void setMonth(Subsystem ss, BudgetIndicator ind, int month) {
        setMonth(ss.getNickname(),ind,month);
    }

    @Override
    public BudgetIndicator getMonth(Subsystem ss, int month) {
        return getMonth(ss.getNickname(),month);
    }

    @Override
    public BudgetIndicator getAcumulado(Subsystem ss) {
        return getAcumulado(ss.getNickname());
    }

    @Override
    public String getMonthName(int month) {
        // Month is zero-based, and adding 1 skips the accumulated column, so month 0 returns
        // column 1's uppercased month name.
        return model.getColumnName(month + 1);//0 por acumulado.
    }

    /**
     * Sets only the current width of each data column; min and max are pinned separately by
     * updateColumns and setColumnWidth.
     */
    private void setColumnsWidth(int WIDTH) {
        for(int i = 0; i < tableData.getColumnCount(); i++)
            tableData.getColumnModel().getColumn(i).setWidth(WIDTH);
    }

    @Override
    public BudgetIndicator getMonthRoot(int month) {
        return model.getMonthRoot(month);
    }

    @Override
    public BudgetIndicator getAcumuladoRoot() {
        return model.getAcumuladoRoot();
    }

    public Subsystem getRootShowed() {
        return rootShowed;
    }

    //pueden no verse unos columnas...por lo que es medio complejo.
    public void updateColumns() {
        // Hidden columns are squeezed to width 0 rather than removed, so column indexes stay
        // aligned with the model and with ListVisibleColumnConfig's numbering. Visible columns are
        // fixed at COLUMN_WIDTH.
        for(int i = 0; i < tableData.getColumnCount(); i++) {
            if (ListVisibleColumnConfig.isVisible(i)) {
                tableData.getColumnModel().getColumn(i).setMaxWidth(COLUMN_WIDTH);
                tableData.getColumnModel().getColumn(i).setMinWidth(COLUMN_WIDTH);
            } else {
                //hacerlo muy pequeñito.
                tableData.getColumnModel().getColumn(i).setMinWidth(0);
                tableData.getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }
    }

    public void setColumnWidth(int width, int col) {
        // Equal min and max fix the column at exactly the given width, and a width of 0 hides it
        // the way updateColumns does.
        tableData.getColumnModel().getColumn(col).setMaxWidth(width);
        tableData.getColumnModel().getColumn(col).setMinWidth(width);
    }

    public void setSubsystemSelection(Subsystem ss, boolean selected) {
        // The header model fires no event for this change, so the header table is repainted here
        // to show the new selection.
        headerModel.setSubsystemSelection(ss,selected);
        //actualizar
        tableHeader.repaint();
    }
}

/*
 * Shows one list of subsystems as two stacked tables: indicator values per subsystem on top, and
 * below them the stop events that overlap the report interval. The constructor builds the widgets
 * in initComponents, then initValues replaces the placeholder models with ModelWeek and
 * ModelTuple, so the tables and label must exist before initValues runs. ModelWeek reads the
 * arrays that context.getData() holds for this list by row position, so those arrays must follow
 * the order of selectedSsList. ModelTuple reads the event list that getTuples builds once, so
 * later changes to imported data do not appear.
 */
package cl.cgs.rdg.ui;

import cl.cgs.rdg.ui.model.RDGIndicators;
import cl.cgs.rdg.ui.model.RDGSsTupleBean;
import cl.cgs.rmes.calculators.datagrid.DataGridTuple;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class RDGpanelReportList extends JPanel {

    private final RDGContext context;
    private final ListOfSubsystems selectedSsList;
    /**
     * Null until initValues fills it from getTuples; ModelTuple reads it as a fixed snapshot.
     */
    private java.util.List<RDGSsTupleBean> mapSsTuple;

    /**
     * The context interval must be set before construction, because initValues calls getTuples,
     * which reads it at once.
     */
    public RDGpanelReportList( RDGContext context, ListOfSubsystems selectedSsLis ) {
        this.context = context;
        this.selectedSsList = selectedSsLis;
        initComponents();
        initValues();
    }

    private void initValues() {
        // Puts the divider halfway, and the resize weight shares any extra height equally between
        // the two tables.
        splitPane.setDividerLocation( .5 );
        splitPane.setResizeWeight( .5 );
        panelTableWeekArea.setBorder( new TitledBorder( new EmptyBorder( 10, 10, 10, 10 ),
                TitleGetter.getTitle( "A" ) + " " + Keys.get( "y" ) + " " + TitleGetter.getTitle( "U" ) + " " + Keys.get( "de_equipos_principales" ) ) );
        panelTableTupleArea.setBorder( new TitledBorder( new EmptyBorder( 10, 10, 10, 10 ), Keys.Detenciones ) );
        // Replaces the placeholder model from initComponents; cells are read lazily, so the
        // indicator map is consulted only when the table paints.
        tableWeek.setModel( new ModelWeek() );

        // Must run before ModelTuple is installed, because setModel makes the table ask for a row
        // count and getRowCount calls size() on this list.
        mapSsTuple = getTuples();
        tableTuple.setModel( new ModelTuple() );
        TableUtilities.setDefaultActions( tableWeek );
        TableUtilities.setDefaultActions( tableTuple );
        // One percentage per ModelTuple column, in column order, adding up to 100; the array must
        // keep six entries while the model has six columns.
        TableUtilities.setWidthAsPercentages( getWidth(), tableTuple, new double[]{ 18, 15, 6, 22, 15, 24 } );
        // The red message below the tables is shown only when no event overlaps the interval;
        // otherwise the text is empty.
        labelMessage.setText( tableTuple.getRowCount() > 0 ? "" : Keys.get( "Sin_eventos_en_el_periodo" ) );
        labelMessage.setForeground( Color.red );
    }

    /**
     * Walks the subsystems in list order and their imported tuples in order, so rows are grouped
     * by subsystem. Subsystems whose imported data or tuple list is null add nothing, and a null
     * cut drops the tuple. Example: a 4-hour tuple whose second half lies in the interval gives a
     * 2-hour cut, 7200 s against 14400 s, so a DataGridTuple carrying the cut range is stored. A
     * tuple wholly inside the interval keeps its original object.
     */
    public java.util.List<RDGSsTupleBean> getTuples() {
        java.util.List<RDGSsTupleBean> beanList = new ArrayList<>();
        for ( Subsystem ss : selectedSsList.getData() ) {
            IHistoricData hd = ss.getImportedData();
            if ( hd != null && hd.getTuples() != null )
                for ( Tuple tuple : hd.getTuples() ) {
                    IInterval cut = IntervalUtilities.cut( tuple.getFromAsDate(), tuple.getToAsDate(),
                            context.getInterval().getFromAsDate(), context.getInterval().getToAsDate() );
                    // Tuples clipped by the report interval are wrapped with the clipped range
                    if ( cut != null )
                        beanList.add( new RDGSsTupleBean( ss, cut.getDurInSecs() == tuple.getDurInSecs() ? tuple : new DataGridTuple( tuple, cut ) ) );
                }
        }
        return beanList;
    }

    public JTable getTableWeek() {
        return tableWeek;
    }

    public JTable getTableTuple() {
        return tableTuple;
    }

    /**
     * Uses the list's own name as the panel title.
     */
    public String getTitle() {
        return selectedSsList.getNameOfList();
    }

    /**
     * One row per subsystem in the list and five fixed columns. Column 0 returns the Subsystem
     * object itself, so the default renderer shows its toString.
     */
    private class ModelWeek extends AbstractTableModel {

        @Override public int getRowCount() {
            return selectedSsList.getData().size();
        }

        @Override public int getColumnCount() {
            return 5;
        }

        @Override public String getColumnName( int column ) {
            switch ( column ) {
                case 0: return Keys.get( "Semanal" );
                case 1: return TitleGetter.getTitle( "A" );
                case 2: return TitleGetter.getTitle( "U" );
                case 3: return Keys.get( "MTBF[Hrs]" );
                case 4: return Keys.get( "MTTR_[Hrs.]" );
            }
            return "-";
        }

        @Override public Object getValueAt( int rowIndex, int columnIndex ) {
            // Looked up again for every cell. Each array is indexed by row, which matches the
            // order in which RDGCalculator filled it from the same list.
            RDGIndicators indicators = context.getData().get( selectedSsList );
            switch ( columnIndex ) {
                case 0: return selectedSsList.getData().get( rowIndex );
                case 1: return RmesNumberFormat.porcentualFormat( 1, indicators.getAvailAccum()[rowIndex] );
                case 2: return RmesNumberFormat.porcentualFormat( 1, indicators.getUsageAccum()[rowIndex] );
                case 3: return RmesNumberFormat.format( 1, indicators.getMtbfAccum()[rowIndex] );
                case 4: return RmesNumberFormat.format( 1, indicators.getMttrAccum()[rowIndex] );
            }
            return "-";
        }
    }


    /**
     * One row per entry of mapSsTuple, with six columns read from the bean's subsystem and tuple.
     */
    private class ModelTuple extends AbstractTableModel {

        @Override public int getRowCount() {
            return mapSsTuple.size();
        }

        @Override public int getColumnCount() {
            return 6;
        }

        @Override public String getColumnName( int column ) {
            switch ( column ) {
                case 0: return Keys.Equipo;
                case 1: return Keys.Inicio;
                case 2: return Keys.Duracion;
                case 3: return Keys.Tipo;
                case 4: return Keys.Modo;
                case 5: return Keys.Comentario;
            }
            return "-";
        }

        @Override public Object getValueAt( int rowIndex, int columnIndex ) {
            // Returns an empty string for every cell while the list is null or empty.
            if ( mapSsTuple == null || mapSsTuple.isEmpty() ) return "";
            RDGSsTupleBean bean = mapSsTuple.get( rowIndex );
            switch ( columnIndex ) {
                case 0: return bean.getSs().getName();
                case 1: return DateFormatRmes.getInstance().formatB( bean.getTuple().getFromAsDate() );
                case 2: return RmesNumberFormat.format( 1, bean.getTuple().getDurInHours() );
                case 3: return bean.getTuple().getTupleType().getFullName();
                // The failure mode is looked up through the chain's manager each time the cell is
                // read.
                case 4: return context.getChain().getSimocaManager().getFailureMode( bean.getTuple().getFailureModeId() );
                case 5: return bean.getTuple().getComment();
            }
            return "-";
        }
    }

    /**
     * Builds the widget tree: a split pane holding the week table and the event table in the
     * centre, and the warning label at the bottom. The four-column DefaultTableModels are
     * placeholders that initValues replaces.
     */
    @SuppressWarnings("all")
    private void initComponents() {

        splitPane = new JSplitPane();
        panelTableWeekArea = new JPanel();
        scrollWeek = new JScrollPane();
        tableWeek = new JTable();
        panelTableTupleArea = new JPanel();
        scrollTuple = new JScrollPane();
        tableTuple = new JTable();
        panelWarning = new JPanel();
        labelMessage = new JLabel();

        setLayout( new BorderLayout() );

        // In a vertical split, the left component goes on top and the right component goes below.
        splitPane.setOrientation( JSplitPane.VERTICAL_SPLIT );

        panelTableWeekArea.setLayout( new BoxLayout( panelTableWeekArea, BoxLayout.LINE_AXIS ) );

        tableWeek.setModel( new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) );
        scrollWeek.setViewportView( tableWeek );

        panelTableWeekArea.add( scrollWeek );

        splitPane.setLeftComponent( panelTableWeekArea );

        panelTableTupleArea.setLayout( new BoxLayout( panelTableTupleArea, BoxLayout.LINE_AXIS ) );

        tableTuple.setModel( new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) );
        scrollTuple.setViewportView( tableTuple );

        panelTableTupleArea.add( scrollTuple );

        splitPane.setRightComponent( panelTableTupleArea );

        add( splitPane, BorderLayout.CENTER );

        // Placeholder text; initValues replaces it.
        labelMessage.setText( "jLabel1" );
        panelWarning.add( labelMessage );

        add( panelWarning, BorderLayout.SOUTH );

    }


    // Variables declaration - do not modify
    private JLabel labelMessage;
    private JPanel panelTableTupleArea;
    private JPanel panelTableWeekArea;
    private JPanel panelWarning;
    private JScrollPane scrollTuple;
    private JScrollPane scrollWeek;
    private JSplitPane splitPane;
    private JTable tableTuple;
    private JTable tableWeek;
    // End of variables declaration
}

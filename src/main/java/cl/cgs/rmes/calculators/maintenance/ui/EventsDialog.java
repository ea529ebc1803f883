/*
 * Modal dialog that lists the macro events inside one interval of propagation data and breaks down
 * the event the user selects. The anonymous MacroEventProcessor builds one MaintenanceMacroEvent
 * for each event that MacroEventIterator reports, and keeps it only if it contains a type marked
 * true in typeToSelected. The left table reads the shared events list. The two right tables read
 * selectedEvent: the upper one shows the MC total plus each non-MC FailureType, and the lower one
 * shows each MC FailureType. The Filter button replaces the selection map, runs the iteration
 * again and refreshes all three tables.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Dialog para despliegue de los eventos
 * durante el periodo de tiempo correspondiente.
 *
 */
public class EventsDialog extends JDialog
{

    /**
     * Crea una nueva instancia.
     * @param window Ventana padre.
     * @param pdata Datos propagados.
     * @param intv Intervalo de tiempo.
     */
    public EventsDialog(Window window, PropagationData pdata, IInterval intv)
    {
        // APPLICATION_MODAL makes setVisible in showMe block its caller until this dialog is
        // disposed.
        super(window, Keys.get("Eventos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.pdata = pdata;
        this.interval = intv;
        // Must run first, because initI18NResources and initValues use the widgets it creates and
        // would throw NullPointerException if they ran earlier.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Initialize all internationalization resources
     */
    private void initI18NResources()
    {
        // Replaces the bracketed placeholder texts that initComponents sets.
        this.buttonClose.setText(Keys.Cerrar);
        this.buttonFilter.setText(Utilities.getString("Filtrar"));
        this.panelLeft.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Eventos")));
        this.panelTipos.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Tipos")));
        this.panelSubtipos.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Subtipos_MC")));
    }
    
    private void initValues()
    {
        // McType and SimpleType do not override equals or hashCode, so this map matches keys by
        // identity, and a lookup works only with the very objects held in types.
        typeToSelected = new HashMap<>();
        
        // Tipos
        types = new ArrayList<>();
        // The aggregated MC type goes first, so it is row 0 of the types table and the first name
        // appended to an event; every type starts out selected.
        McType mcType = new McType();
        types.add( mcType);
        typeToSelected.put( mcType, true);
        
        FailureType[] values = FailureType.values();
        for( FailureType ft : values)
        {
            // Los correctivos simples (no MC)
            if( !ft.isMc())
            {
                SimpleType simpleType = new SimpleType( ft);
                types.add( simpleType);
                typeToSelected.put( simpleType, true);
            }
        }
        events = new ArrayList<>();
        // One processor is reused for every run; it reads the types and typeToSelected fields when
        // called, so a new selection map assigned by the filter takes effect without building a
        // new processor.
        eventProcessor = new MacroEventProcessor()
        {
            // Holds the event being assembled; processFail and finishEvent dereference it, so
            // initEvent must have run for the current event first.
            MaintenanceMacroEvent actualEvent;
            
            @Override
            public void initEvent(int beginDate) 
            {
                actualEvent = new MaintenanceMacroEvent();
                actualEvent.setBeginDate(beginDate);
            }

            @Override
            public void processFail(IFailure fail, IInterval intersection) 
            {
                actualEvent.processFail(fail, intersection);
            }

            @Override
            public void finishEvent(int endDate) 
            {
                actualEvent.setEndDate(endDate);
                // Ver si tiene algo de los tipos requeridos
                boolean add = false;
                // An event is kept if it contains at least one selected type, and only the
                // selected types it contains are appended to its name list. For example, with MC
                // deselected, an event holding MC and one selected simple type is kept and lists
                // only that simple type.
                for( EventType type : types)
                {
                    // Unboxes the map value, so a type missing from typeToSelected gives null here
                    // and throws NullPointerException.
                    if( typeToSelected.get( type)
                    &&  actualEvent.containsType(type))
                    {
                        actualEvent.appendType( type.getName());
                        add = true;
                    }
                }
                // Agregarlo si procede
                if( add)
                    events.add( actualEvent);
            }

            // Whatever the iterator still holds after the last event is ignored.
            @Override
            public void postProcess(Iterator<IFailure> iterator) {
                // No se hace nada
            }

        };
            
        // Fills events once at startup; the filter action runs it again.
        updateEvents();

        this.initTableEvents();
        this.initTableTypes();
        this.initTableSubtypes();
    }
    
    
    private void updateEvents()
    {
        // Eventos 
        events.clear();
        // A new iterator is built on every call, and the list was cleared just above, so a second
        // run replaces the events instead of appending duplicates.
        MacroEventIterator eventIterator = new MacroEventIterator( pdata, interval);
        eventIterator.iterate(eventProcessor);
    }
    
    /**
     * Inicializa el despliegue de datos de la tabla
     */
    private void initTableEvents()
    {
        // Modelo de datos
        this.tableEvents.setModel( new AbstractTableModel() 
        {
            // Nombre de columnas
            private String[] colNames = 
            {
                "#",
                Keys.Inicio, 
                Keys.Fin, 
                Keys.Duracion + " [h]",
                Keys.get( "Contiene")
            };
            
            @Override
            public int getRowCount() 
            {
                // The row count follows the events list live, so replacing its contents only needs
                // a repaint of the table.
                return events.size();
            }

            @Override
            public int getColumnCount() 
            {
                return colNames.length;
            }
            
            @Override
            public String getColumnName( int col){
                return colNames[col];
            } 

            @Override
            public Class<?> getColumnClass(int col) 
            {
                return Object.class;
            }
            
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) 
            {
                MaintenanceMacroEvent event = events.get( rowIndex);
                switch( columnIndex){
                    // Row numbers start at 1 for display, while the list index starts at 0.
                    case 0: return rowIndex+1;
                    case 1: return event.getFrom();
                    case 2: return event.getTo();
                    // The duration is the difference of the two int dates, for example from 1000
                    // to 8200 gives 7200, which the renderer converts to hours.
                    case 3: return event.getTo()-event.getFrom();
                    // The name list built by appendType while the event was filtered.
                    case 4: return event.getContainedTypes(); 
                    default: throw new RuntimeException( "Columna no soportada: "+columnIndex);
                }
            }
        });
        
        // Renderer customizado
        this.tableEvents.setDefaultRenderer( Object.class, new DefaultTableCellRenderer() 
        {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object val, boolean sel, boolean foc, int r, int c) 
            {
                // Configurar el renderer base con sus parametros.
                JLabel label = (JLabel)super.getTableCellRendererComponent(t, val, sel, foc, r, c);
                
                // Asignar el texto y la alineación
                
                String strValue = "";
                int align = JLabel.LEFT;
                switch( c){

                    case 0: 
                        // The casts in this switch unbox the Integer values that getValueAt
                        // returns for columns 0 to 3.
                        strValue = Integer.toString((int)val); 
                        break;

                    case 1: 
                    case 2: 
                        // Start and end dates are int values turned into dates by RmesDateManager
                        // before they are formatted.
                        strValue = DateFormatRmes.getInstance().format( RmesDateManager.toDate( (int)val));
                        break;
                        
                    case 3:
                        // Converted with secsToHours to match the "[h]" header, and right-aligned
                        // because it is a number.
                        strValue = RmesNumberFormat.format( DurationUtil.secsToHours((int)val));
                        align = JLabel.RIGHT;
                        break;
                        
                    case 4: 
                        strValue = (String) val; // Nombres
                        break;
                        
                    default: 
                        strValue = val.toString(); 
                        break;
                }

                label.setText( strValue);
                label.setHorizontalAlignment( align);
                return label;
            }
        });

        // Formato de columnas
        TableUtilities.configure(this.tableEvents, new int[]{50, 150, 150, 90, 120});
        
        // Listener de selección
        this.tableEvents.getSelectionModel().addListSelectionListener( new ListSelectionListener() 
        {
            @Override
            public void valueChanged(ListSelectionEvent e) 
            {
                // Skips the intermediate events fired while a selection is still changing, so the
                // right tables update once.
                if( !e.getValueIsAdjusting())
                {
                    int row = tableEvents.getSelectedRow();
                    // A row of -1 means the selection was cleared; selectedEvent then keeps the
                    // last event shown.
                    if( row < 0)
                        return;
                    selectedEvent = events.get( row);
                    // The right-hand models return zero rows until selectedEvent is set, so these
                    // calls make the tables read their row count and cells again.
                    tableTypes.updateUI();
                    tableSubtypes.updateUI();
                }
            }
        });
    }

    /**
     * Inicializa el despliegue de datos de la tabla
     */
    private void initTableTypes()
    {
        // Modelo de datos
        this.tableTypes.setModel( new AbstractTableModel()
        {
            // Nombre de columnas
            private String[] colNames = 
            {
                Keys.Tipo, 
                Keys.Cantidad, 
                Keys.get("Horas_equiv.")
            };
            
            @Override
            public int getRowCount() 
            {
                // Empty until an event is selected, because getValueAt needs selectedEvent.
                return selectedEvent != null ? types.size() : 0;
            }

            @Override
            public int getColumnCount() 
            {
                return colNames.length;
            }
            
            @Override
            public String getColumnName( int col){
                return colNames[col];
            } 

            @Override
            public Class<?> getColumnClass(int col) 
            {
                return Object.class;
            }
            
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) 
            {
                EventType type = types.get( rowIndex);
                switch( columnIndex){
                    case 0: return type.getName();
                    // Values come from the selected event: an Integer count and Double equivalent
                    // hours, matching the casts in TypeCellRenderer.
                    case 1: return type.getCount( selectedEvent);
                    case 2: return type.getHours( selectedEvent);
                    default: throw new RuntimeException( "Columna no soportada: "+columnIndex);
                }
            }
        });
        
        // Renderer customizado
        this.tableTypes.setDefaultRenderer( Object.class, new TypeCellRenderer());

        // Formato de columnas
        TableUtilities.configure(this.tableTypes, new int[]{60, 80, 100});
    }

    /**
     * Inicializa el despliegue de datos de la tabla
     */
    private void initTableSubtypes()
    {
        // Tipos
        List<EventType> subtypes = new ArrayList<>();
        // Each MC failure type becomes its own row here; these objects are not keys of
        // typeToSelected, so the filter never hides these rows.
        FailureType[] values = FailureType.values();
        for( FailureType ft : values)
        {
            // Los MC
            if( ft.isMc())
                subtypes.add( new SimpleType( ft));
        }
        
        // Modelo de datos
        this.tableSubtypes.setModel( new AbstractTableModel() 
        {
            // Nombre de columnas
            private String[] colNames = 
            {
                Keys.Subtipo, 
                Keys.Cantidad, 
                Keys.get("Horas_equiv.")
            };
            
            @Override
            public int getRowCount() 
            {
                // Like the types table, this one stays empty until an event row is selected.
                return selectedEvent != null ? subtypes.size() : 0;
            }

            @Override
            public int getColumnCount() 
            {
                return colNames.length;
            }
            
            @Override
            public String getColumnName( int col){
                return colNames[col];
            } 

            @Override
            public Class<?> getColumnClass(int col) 
            {
                return Object.class;
            }
            
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) 
            {
                EventType type = subtypes.get( rowIndex);
                switch( columnIndex){
                    case 0: return type.getName();
                    case 1: return type.getCount( selectedEvent);
                    case 2: return type.getHours( selectedEvent);
                    default: throw new RuntimeException( "Columna no soportada: "+columnIndex);
                }
            }
        });
        
        // Renderer customizado
        this.tableSubtypes.setDefaultRenderer( Object.class, new TypeCellRenderer());

        // Formato de columnas
        TableUtilities.configure(this.tableSubtypes, new int[]{60, 80, 100});
    }

    
    /**
     * Despliega la ventana en modo modal.
     */
    public void showMe()
    {
        // The fixed size replaces the size that pack chose, and a null location centres the dialog
        // on the screen; setVisible then blocks because the dialog is modal.
        this.setSize( 900, 600);
        this.setLocationRelativeTo( null);
        this.setVisible( true);
    }
    
    /**
     * Gathers every MC failure type into one row: the count is the event's MC macro-event count,
     * and the hours are the sum over each MC FailureType, so 1.5 and 2.0 give 3.5.
     */
    class McType implements EventType
    {
        public McType()
        {
        }

        @Override
        public String getName()
        {
            return "MC";
        }

        @Override
        public int getCount( MaintenanceMacroEvent event)
        {
            return event.getMacroEventCountMc();
        }

        @Override
        public double getHours( MaintenanceMacroEvent event)
        {
            double time = 0.0;
            FailureType[] values = FailureType.values();
            for( FailureType ft : values)
            {
                // Los MC
                if( ft.isMc())
                    time += event.getEqvDur(ft);
            }
            return time;
        }
    }

    /**
     * Stands for a single FailureType, and is used both for the non-MC rows and for the MC subtype
     * rows.
     */
    class SimpleType implements EventType
    {
        private FailureType ft;
        public SimpleType(FailureType ft)
        {
            this.ft = ft;
        }

        @Override
        public String getName(){
            return ft.name();
        }

        @Override
        public int getCount(MaintenanceMacroEvent event){
            // The count is looked up by ordinal, so it depends on the event storing counts in
            // FailureType declaration order.
            return event.getMacroEventCount(ft.ordinal());
        }

        @Override
        public double getHours(MaintenanceMacroEvent event)
        {
            return event.getEqvDur(ft);
        }
    }

    /**
     * Shared by the types and subtypes tables: column 0 shows the name, column 1 the count
     * right-aligned, and column 2 the formatted hours right-aligned.
     */
    private class TypeCellRenderer extends DefaultTableCellRenderer
    {
        @Override
        public Component getTableCellRendererComponent(JTable t, Object val, boolean sel, boolean foc, int r, int c) 
        {
            // Configurar el renderer base con sus parametros.
            JLabel label = (JLabel)super.getTableCellRendererComponent(t, val, sel, foc, r, c);
            // Asignar el texto y la alineación
            String strValue = "";
            int align = JLabel.LEFT;
            switch( c){
                case 0: 
                    strValue = (String) val; // Nombres
                    break;
                case 1: 
                    strValue = Integer.toString((int)val); 
                    align = JLabel.RIGHT;
                    break;
                case 2: 
                    strValue = RmesNumberFormat.format( (double)val);
                    align = JLabel.RIGHT;
                    break;
                // Any other column is left blank.
                default: strValue = "";
                    break;
            }

            label.setText( strValue);
            label.setHorizontalAlignment( align);
            return label;
        }
    } 
    
    // La propagación
    private PropagationData pdata;
    // El intervalo de tiempo que agrupa datos
    private IInterval interval;
    // El procesador de eventos 
    private MacroEventProcessor eventProcessor;
    // Los eventos identificados
    private List<MaintenanceMacroEvent> events;
    // El evento seleccionado
    private MaintenanceMacroEvent selectedEvent = null;
    // Todos los tipos posibles
    private List<EventType> types;
    // Qué tipos están seleccionados 
    private Map<EventType,Boolean> typeToSelected;


    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jPanel1 = new JPanel();
        splitMain = new JSplitPane();
        panelLeft = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableEvents = new JTable();
        panelRight = new JPanel();
        splitRight = new JSplitPane();
        panelTipos = new JPanel();
        jScrollPane2 = new JScrollPane();
        tableTypes = new JTable();
        panelSubtipos = new JPanel();
        jScrollPane3 = new JScrollPane();
        tableSubtypes = new JTable();
        jPanel2 = new JPanel();
        buttonFilter = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog just as the Close button does, which ends the
        // blocking setVisible call in showMe.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new BorderLayout());

        splitMain.setDividerLocation(620);
        panelLeft.setBorder(BorderFactory.createTitledBorder("<Eventos>"));
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        // This placeholder four-column model is replaced by the model set in initTableEvents; the
        // same holds for the other two tables.
        tableEvents.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(tableEvents);

        panelLeft.add(jScrollPane1);

        splitMain.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        splitRight.setDividerLocation(220);
        splitRight.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelTipos.setBorder(BorderFactory.createTitledBorder("<Tipos>"));
        panelTipos.setLayout(new BoxLayout(panelTipos, BoxLayout.LINE_AXIS));

        tableTypes.setModel(new DefaultTableModel(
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
        jScrollPane2.setViewportView(tableTypes);

        panelTipos.add(jScrollPane2);

        splitRight.setTopComponent(panelTipos);

        panelSubtipos.setBorder(BorderFactory.createTitledBorder("<Subtipos_MC>"));
        panelSubtipos.setLayout(new BoxLayout(panelSubtipos, BoxLayout.LINE_AXIS));

        tableSubtypes.setModel(new DefaultTableModel(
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
        jScrollPane3.setViewportView(tableSubtypes);

        panelSubtipos.add(jScrollPane3);

        splitRight.setRightComponent(panelSubtipos);

        panelRight.add(splitRight, BorderLayout.CENTER);

        splitMain.setRightComponent(panelRight);

        jPanel1.add(splitMain, BorderLayout.CENTER);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by initI18NResources.
        buttonFilter.setText("<Filtrar>");
        buttonFilter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                buttonFilterActionPerformed(evt);
            }
        });
        jPanel2.add(buttonFilter);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // The size computed here is later replaced by the one showMe sets.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        dispose(); 
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonFilterActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonFilterActionPerformed
    {//GEN-HEADEREND:event_buttonFilterActionPerformed
        // Receives the current types and selection map; nothing changes here unless the user
        // confirms the filter dialog.
        EventFilterDialog dialog = new EventFilterDialog( this, types, typeToSelected);
        dialog.showMe();
        if( dialog.isOk())
        {
            // The dialog's result is copied into a new map owned by this dialog, and the processor
            // picks it up through the field on the next run.
            typeToSelected = new HashMap<>( dialog.getTypeToSelected());
            // The iteration is run again with the new selection before all three tables are told
            // to repaint from the refreshed list.
            updateEvents();
            this.tableEvents.updateUI();
            this.tableTypes.updateUI();
            this.tableSubtypes.updateUI();
        }
    }//GEN-LAST:event_buttonFilterActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonFilter;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JPanel panelSubtipos;
    private JPanel panelTipos;
    private JSplitPane splitMain;
    private JSplitPane splitRight;
    private JTable tableEvents;
    private JTable tableSubtypes;
    private JTable tableTypes;
    // End of variables declaration//GEN-END:variables
}

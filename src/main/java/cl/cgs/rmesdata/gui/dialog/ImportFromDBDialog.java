/*
 * Builds a dialog that collects MySQL connection settings and a date interval for an import, and
 * reports whether the user confirmed it. The constructor lays out the components and sets their
 * texts. It also creates a WarehouseSourceMySQL wired to this dialog's text fields, then shows an
 * interval from the date stored by RMDDataManager to today at 07:00:00. Test and Import push the
 * field values into the source and try a connection. Import also copies the panel's interval into
 * startTimeStamp and endTimeStamp, hides the dialog and sets enabledImport, which callers read
 * after the dialog is hidden together with getOutputSource.
 */
package cl.cgs.rmesdata.gui.dialog;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.IPersistenceDialog;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceMySQL;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Implements IPersistenceDialog so that the warehouse source can read and replace the four
 * connection text fields through the getters and setters near the end of the class.
 */
public class ImportFromDBDialog extends javax.swing.JDialog implements IPersistenceDialog{

    /**
     * The interval panel currently shown in jPanel6. It is null only until the first
     * refreshIntervalCalendar call, which i18N makes during construction.
     */
    private IntervalPanel intervalPanel = null;
    /**
     * Interval used in automatic mode. The constructor sets it from the stored save date to today
     * at 07:00:00, and a successful Import overwrites both values with the panel's dates.
     */
    private Date startTimeStamp;
    private Date endTimeStamp;
    /**
     * Created in i18N, which the constructor always runs, so it is set before any button handler
     * can fire.
     */
    private WarehouseSource outputSource; 
    /**
     * False until Import sets it to true, which happens only when saveConnection gets through
     * without an exception. Cancel sets it back to false.
     */
    private boolean enabledImport = false; 
    
    /**
     * Time of day 07:00:00, used both for the constructor's end date and for the defaults in
     * getIntervalPanel.
     */
    public static final int DEFAULT_HOUR = 7;
    public static final int DEFAULT_MINUTE = 0;
    public static final int DEFAULT_SECOND = 0;
    
    /**
     * The call order matters: components must exist before i18N sets their texts and creates
     * outputSource. The stored interval can only be shown after RMDDataManager has been
     * initialised with the plugin context.
     */
    public ImportFromDBDialog(java.awt.Frame parent, boolean modal, PluginContext context) {
        super(parent, modal);
        initComponents();
        // i18N runs before startTimeStamp and endTimeStamp are assigned below. The first interval
        // panel therefore gets null dates; it is rebuilt with the stored values at the end of the
        // constructor.
        i18N();
        
        RMDDataManager manager = RMDDataManager.getInstance();
        manager.setContext(context);
        // A failing init is only logged; construction goes on and getData is still called on the
        // manager.
        try {
            manager.init();
        } catch (Exception ex) {
            Logger.getLogger(ImportFromDBDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        RMDPersistent preferences = manager.getData();
        // If getToDateSave returns null, getIntervalPanel falls back to yesterday at 07:00:00 for
        // the start.
        startTimeStamp = preferences.getToDateSave();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR);
        calendar.set(Calendar.MINUTE, DEFAULT_MINUTE);
        calendar.set(Calendar.SECOND, DEFAULT_SECOND);
        endTimeStamp = calendar.getTime(); 
        // Automatic mode is selected at this point (i18N selects it), so the panel is rebuilt
        // disabled, showing the stored dates.
        refreshIntervalCalendar(startTimeStamp, endTimeStamp, false);
    }
    
    /**
     * Copies the field values into outputSource and opens a connection only to report the result.
     * Dialog state and enabledImport are left as they are.
     */
    private void testConnection(){
        outputSource.setParametersFromDialog(this);
        if (outputSource.getConnection() != null){
            // A null parent centres the message on the screen rather than on this dialog.
            JOptionPane.showMessageDialog(null,
                    Keys.get("Conexion_satisfactoria"));
            outputSource.resetDataSource();
        } else {
            JOptionPane.showMessageDialog(null,
                Keys.get("Conexion_no_establecida"), Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Builds a fresh panel, defaulting a null end to today at 07:00:00 and a null start to the day
     * before at the same time. Example: called on the 10th with both dates null, it gives the 9th
     * 07:00:00 to the 10th 07:00:00.
     */
    private IntervalPanel getIntervalPanel (Date fromDate, Date toDate, Boolean enabled){
        Calendar calendar = Calendar.getInstance(); 
        calendar.set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR);
        calendar.set(Calendar.MINUTE, DEFAULT_MINUTE);
        calendar.set(Calendar.SECOND, DEFAULT_SECOND);
        
        Date to;
        if (toDate == null){
            to = calendar.getTime();
        } else {
            to = toDate;
        }
        
        Date from;
        if (fromDate == null){
            // The start is derived from today's 07:00 calendar, not from toDate. With toDate given
            // and fromDate null, the start is still yesterday at 07:00:00.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            from = calendar.getTime();
        } else{
            from = fromDate;
        }
        IInterval interval = IntervalFactory.create(from, to);
        IntervalPanel intvPanel = new IntervalPanel(interval);
        // The third argument becomes the panel's enabled state as given: the manual radio passes
        // true and automatic mode passes false.
        intvPanel.setEnabled(enabled);
        return intvPanel;
    }
    
    
    /**
     * Replaces the shown interval panel with a new one; it is the only place intervalPanel is
     * assigned.
     */
    public void refreshIntervalCalendar(Date dateFrom, Date dateTo, Boolean automaticMode){
        
        if (intervalPanel != null){
            // jPanel6 also holds the radio-button row added in initComponents. Only the previous
            // interval panel is removed, and the new one is appended below that row.
            jPanel6.remove(intervalPanel);
        } 
        intervalPanel = getIntervalPanel(dateFrom, dateTo, automaticMode);        
        jPanel6.add(intervalPanel);
        // Called after the swap so that the panel picks up its new child when it is next drawn.
        jPanel6.updateUI();
    }
    
    
    /**
     * Handler for Import. It validates the connection, stores the interval and only then marks the
     * import as enabled. On any caught error the dialog stays visible and enabledImport keeps its
     * previous value.
     */
    public void saveConnection (){
        
        try{
            // When setParametersFromDialog returns false, the connection check is skipped entirely
            // and the interval is still stored.
            if (outputSource.setParametersFromDialog(this)){
                if(outputSource.getConnection() == null){
                    outputSource.clearDataParameters();
                    // The descriptor name becomes the exception message, which the catch below
                    // appends to the error text.
                    throw new SQLException(outputSource.getDescriptorName());
                }
            } 
            // getFromAsDate or getToAsDate can raise CalendarException. If only the second one
            // fails, startTimeStamp has already been replaced while endTimeStamp keeps its old
            // value.
            setStartTimeStamp(intervalPanel.getInterval().getFromAsDate());
            setEndTimeStamp(intervalPanel.getInterval().getToAsDate());
            // The dialog is hidden before the flag is set. For a modal dialog, hiding it lets the
            // blocked showMe caller continue.
            setVisible(false);
            setEnabledImport(true);
        } catch (CalendarException ex){
            JOptionPane.showMessageDialog(null,
                Keys.get("Las_fechas_seleccionadas_son_inconsistentes"), Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
        } catch (SQLException ex){
            JOptionPane.showMessageDialog(null,
                Keys.get("El_servidor_de_base_de_datos_no_ha_sido_correctamente_configurado") + ": " +
                ex.getMessage(), Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
        }
    }

    public boolean isEnabledImport() {
        return enabledImport;
    }
    
        public void setEnabledImport(boolean enabledImport) {
        this.enabledImport = enabledImport;
    }
    
    /**
     * Sets the localised texts and selects automatic mode, then builds the first interval panel
     * and creates outputSource. It runs from the constructor before the timestamps are assigned.
     */
    private void i18N(){
        labelSelectMySQL.setText(Keys.get("Configure_los_datos_para_el_servidor_MySQL"));
        labelMySQLHost.setText(Keys.get("Host"));
        labelMySQLUser.setText(Keys.get("Usuario"));
        labelMySQLPort.setText(Keys.get("Puerto"));
        labelMySQLPassword.setText(Keys.get("Password"));
        buttonTestConnMySQL.setText(Keys.get("Probar_conexion"));
        
        buttonCancel.setText(Keys.get("Cancelar"));
        buttonImport.setText(Keys.get("Importar"));
        
        labelSelectMode.setText(Keys.get("Seleccione_un_modo_de_carga_de_datos"));
        radioButtonManualMode.setText(Keys.get("Modo_Manual"));
        radioButtonAutomaticMode.setText(Keys.get("Modo_Automatico"));        
        
        // setSelected does not fire action listeners, so the automatic handler is not run. The
        // matching panel is built explicitly on the next line.
        radioButtonAutomaticMode.setSelected(true);        
        // Both timestamps are still null here, so this panel shows the default yesterday-to-today
        // interval until the constructor rebuilds it.
        refreshIntervalCalendar(startTimeStamp, endTimeStamp, false);
        setTitle(Keys.get("Importar_detenciones_desde_una_base_de_datos"));
        
        RMDDataManager.getInstance();
        outputSource = new WarehouseSourceMySQL();
        // Hands this dialog to the new source through the IPersistenceDialog accessors, so that it
        // can work with the connection fields.
        outputSource.setParametersToDialog(this);
    }
    
    /**
     * When the dialog was constructed modal, setVisible(true) blocks until Import succeeds, Cancel
     * is pressed or the window is closed.
     */
    public void showMe(){
        setSize(Utilities.adjustSize(500, 400, 0.8, 0.8));
        setLocationRelativeTo(null);
        setVisible(true);  
    }
    
                          
    /**
     * Stacks three rows vertically: the connection settings (jPanel1), the mode choice with the
     * interval (jPanel18), and the Import and Cancel buttons (jPanel3).
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        mySQLInstructionsPanel = new javax.swing.JPanel();
        labelSelectMySQL = new javax.swing.JLabel();
        mySQLConfPanel = new javax.swing.JPanel();
        mySQLParametersPanel = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        labelMySQLHost = new javax.swing.JLabel();
        TextFieldMySQLHost = new javax.swing.JFormattedTextField();
        jPanel16 = new javax.swing.JPanel();
        labelMySQLPort = new javax.swing.JLabel();
        TextFieldMySQLPort = new javax.swing.JFormattedTextField();
        jPanel12 = new javax.swing.JPanel();
        labelMySQLUser = new javax.swing.JLabel();
        TextFieldMySQLUser = new javax.swing.JFormattedTextField();
        jPanel13 = new javax.swing.JPanel();
        labelMySQLPassword = new javax.swing.JLabel();
        TextFieldMySQLPassword = new javax.swing.JPasswordField();
        jPanel15 = new javax.swing.JPanel();
        buttonTestConnMySQL = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jPanel18 = new javax.swing.JPanel();
        jPanel19 = new javax.swing.JPanel();
        labelSelectMode = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        radioButtonManualMode = new javax.swing.JRadioButton();
        radioButtonAutomaticMode = new javax.swing.JRadioButton();
        jPanel3 = new javax.swing.JPanel();
        buttonImport = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // Closing the window disposes it without calling either button handler, so enabledImport
        // is not changed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));

        mySQLInstructionsPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        mySQLInstructionsPanel.setMinimumSize(new java.awt.Dimension(310, 30));
        mySQLInstructionsPanel.setPreferredSize(new java.awt.Dimension(229, 30));
        mySQLInstructionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSelectMySQL.setMaximumSize(new java.awt.Dimension(300, 50));
        labelSelectMySQL.setMinimumSize(new java.awt.Dimension(300, 50));
        mySQLInstructionsPanel.add(labelSelectMySQL);

        jPanel4.add(mySQLInstructionsPanel);

        // Disabling a JPanel does not disable its children in Swing, so the connection fields
        // below remain editable.
        mySQLConfPanel.setEnabled(false);
        mySQLConfPanel.setMaximumSize(new java.awt.Dimension(400, 140));
        mySQLConfPanel.setMinimumSize(new java.awt.Dimension(233, 140));
        mySQLConfPanel.setPreferredSize(new java.awt.Dimension(233, 120));
        mySQLConfPanel.setLayout(new javax.swing.BoxLayout(mySQLConfPanel, javax.swing.BoxLayout.Y_AXIS));

        mySQLParametersPanel.setMaximumSize(new java.awt.Dimension(32767, 110));
        mySQLParametersPanel.setMinimumSize(new java.awt.Dimension(110, 110));
        mySQLParametersPanel.setPreferredSize(new java.awt.Dimension(240, 110));
        mySQLParametersPanel.setLayout(new javax.swing.BoxLayout(mySQLParametersPanel, javax.swing.BoxLayout.Y_AXIS));

        jPanel11.setMaximumSize(new java.awt.Dimension(32767, 20));
        // One row with as many columns as components and a 10-pixel gap, so each label and its
        // field share the row width equally.
        jPanel11.setLayout(new java.awt.GridLayout(1, 0, 10, 0));

        labelMySQLHost.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMySQLHost.setMinimumSize(new java.awt.Dimension(50, 0));
        labelMySQLHost.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel11.add(labelMySQLHost);

        TextFieldMySQLHost.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        TextFieldMySQLHost.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel11.add(TextFieldMySQLHost);

        mySQLParametersPanel.add(jPanel11);

        jPanel16.setMaximumSize(new java.awt.Dimension(32767, 20));
        jPanel16.setLayout(new java.awt.GridLayout(1, 0, 10, 0));

        labelMySQLPort.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMySQLPort.setMinimumSize(new java.awt.Dimension(50, 0));
        labelMySQLPort.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel16.add(labelMySQLPort);

        TextFieldMySQLPort.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        TextFieldMySQLPort.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel16.add(TextFieldMySQLPort);

        mySQLParametersPanel.add(jPanel16);

        jPanel12.setMaximumSize(new java.awt.Dimension(32767, 20));
        jPanel12.setLayout(new java.awt.GridLayout(1, 0, 10, 0));

        labelMySQLUser.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMySQLUser.setMinimumSize(new java.awt.Dimension(50, 0));
        labelMySQLUser.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel12.add(labelMySQLUser);

        TextFieldMySQLUser.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel12.add(TextFieldMySQLUser);

        mySQLParametersPanel.add(jPanel12);

        jPanel13.setMaximumSize(new java.awt.Dimension(32767, 20));
        jPanel13.setLayout(new java.awt.GridLayout(1, 0, 10, 0));

        labelMySQLPassword.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMySQLPassword.setMinimumSize(new java.awt.Dimension(50, 0));
        labelMySQLPassword.setPreferredSize(new java.awt.Dimension(100, 25));
        jPanel13.add(labelMySQLPassword);
        jPanel13.add(TextFieldMySQLPassword);

        mySQLParametersPanel.add(jPanel13);

        mySQLConfPanel.add(mySQLParametersPanel);

        jPanel4.add(mySQLConfPanel);

        jPanel15.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; i18N replaces it with the localised label, as it does for the Import
        // and Cancel buttons.
        buttonTestConnMySQL.setText("<Probar Conexion>");
        buttonTestConnMySQL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonTestConnMySQLActionPerformed(evt);
            }
        });
        jPanel15.add(buttonTestConnMySQL);

        jPanel4.add(jPanel15);

        jPanel2.add(jPanel4);

        // jPanel5 holds no components; its gaps only reserve space below the connection settings.
        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 492, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        jPanel2.add(jPanel5);

        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1);

        jPanel18.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel18.setMinimumSize(new java.awt.Dimension(300, 120));
        jPanel18.setPreferredSize(new java.awt.Dimension(600, 120));
        jPanel18.setLayout(new javax.swing.BoxLayout(jPanel18, javax.swing.BoxLayout.Y_AXIS));

        jPanel19.setMaximumSize(new java.awt.Dimension(32767, 30));
        jPanel19.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        jPanel19.add(labelSelectMode);

        jPanel18.add(jPanel19);

        // jPanel6 first receives the radio-button row. refreshIntervalCalendar later adds and
        // removes the interval panel after it.
        jPanel6.setMaximumSize(new java.awt.Dimension(32767, 80));
        jPanel6.setMinimumSize(new java.awt.Dimension(250, 35));
        jPanel6.setPreferredSize(new java.awt.Dimension(250, 35));
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.Y_AXIS));

        jPanel7.setMaximumSize(new java.awt.Dimension(32767, 30));
        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The two radio buttons are not in a ButtonGroup. Each handler deselects the other to keep
        // the choice exclusive.
        radioButtonManualMode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButtonManualModeActionPerformed(evt);
            }
        });
        jPanel7.add(radioButtonManualMode);

        radioButtonAutomaticMode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButtonAutomaticModeActionPerformed(evt);
            }
        });
        jPanel7.add(radioButtonAutomaticMode);

        jPanel6.add(jPanel7);

        jPanel18.add(jPanel6);

        getContentPane().add(jPanel18);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonImport.setText("<Importar>");
        buttonImport.setToolTipText("");
        buttonImport.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        jPanel3.add(buttonImport);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        buttonCancel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel3.add(buttonCancel);

        getContentPane().add(jPanel3);

        pack();
    }                     

    private void buttonTestConnMySQLActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        testConnection();
        
    }                                                   

    private void buttonImportActionPerformed(java.awt.event.ActionEvent evt) {                                             
        saveConnection();
    }                                            

    /**
     * Hides the dialog and clears the flag, so a caller that reads isEnabledImport afterwards sees
     * false even after an earlier successful Import.
     */
    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {                                             
        
       setVisible(false);
       setEnabledImport(false);       
        
    }                                            

    /**
     * Manual mode shows an enabled panel with the default yesterday-to-today 07:00 interval and
     * discards the panel's previous dates.
     */
    private void radioButtonManualModeActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        radioButtonAutomaticMode.setSelected(false);      
        refreshIntervalCalendar(null, null, true);  
    }                                                     

    /**
     * Automatic mode shows the stored timestamps in a disabled panel. After a successful Import,
     * these are the dates that Import saved.
     */
    private void radioButtonAutomaticModeActionPerformed(java.awt.event.ActionEvent evt) {                                                         
        radioButtonManualMode.setSelected(false);
        refreshIntervalCalendar(startTimeStamp, endTimeStamp, false);  
    }                                                        
    
    /**
     * Used by saveConnection. A value set here only appears in the panel at the next refresh in
     * automatic mode.
     */
    public void setStartTimeStamp(Date startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setEndTimeStamp(Date endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public Date getStartTimeStamp() {
        return startTimeStamp;
    }

    public Date getEndTimeStamp() {
        return endTimeStamp;
    }

    /**
     * The MySQL source created in i18N and holding the parameters last taken from the dialog.
     */
    public WarehouseSource getOutputSource() {
        return outputSource;
    }

    /**
     * Only the field reference changes. The component added in initComponents stays in the layout,
     * and the texts and other getters use the new reference.
     */
    @Override
    public void setTextFieldMySQLHost(JFormattedTextField TextFieldMySQLHost) {
        this.TextFieldMySQLHost = TextFieldMySQLHost;
    }

    @Override
    public JPasswordField getTextFieldMySQLPassword() {
        return TextFieldMySQLPassword;
    }

    @Override
    public void setTextFieldMySQLPassword(JPasswordField TextFieldMySQLPassword) {
        this.TextFieldMySQLPassword = TextFieldMySQLPassword;
    }

    @Override
    public JFormattedTextField getTextFieldMySQLPort() {
        return TextFieldMySQLPort;
    }

    @Override
    public void setTextFieldMySQLPort(JFormattedTextField TextFieldMySQLPort) {
        this.TextFieldMySQLPort = TextFieldMySQLPort;
    }

    @Override
    public JFormattedTextField getTextFieldMySQLUser() {
        return TextFieldMySQLUser;
    }

    @Override
    public void setTextFieldMySQLUser(JFormattedTextField TextFieldMySQLUser) {
        this.TextFieldMySQLUser = TextFieldMySQLUser;
    }

    @Override
    public JFormattedTextField getTextFieldMySQLHost() {
        return TextFieldMySQLHost;
    }
    
    /**
     * Fields for the components created in initComponents; the text fields are also exposed
     * through the IPersistenceDialog accessors above.
     */
    private javax.swing.JFormattedTextField TextFieldMySQLHost;
    private javax.swing.JPasswordField TextFieldMySQLPassword;
    private javax.swing.JFormattedTextField TextFieldMySQLPort;
    private javax.swing.JFormattedTextField TextFieldMySQLUser;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonImport;
    private javax.swing.JButton buttonTestConnMySQL;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JLabel labelMySQLHost;
    private javax.swing.JLabel labelMySQLPassword;
    private javax.swing.JLabel labelMySQLPort;
    private javax.swing.JLabel labelMySQLUser;
    private javax.swing.JLabel labelSelectMode;
    private javax.swing.JLabel labelSelectMySQL;
    private javax.swing.JPanel mySQLConfPanel;
    private javax.swing.JPanel mySQLInstructionsPanel;
    private javax.swing.JPanel mySQLParametersPanel;
    private javax.swing.JRadioButton radioButtonAutomaticMode;
    private javax.swing.JRadioButton radioButtonManualMode;
}
